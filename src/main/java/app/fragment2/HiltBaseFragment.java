package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.e_2;

import fe0.c_2;

public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseBottomSheetDialogFragment<T> implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean contextFixEnabled;
    /**
     * volatile is what makes the unlocked first read in getComponentManager safe.
     */
    private volatile e_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once the wrapper exists, a fragment reattached to a different Activity fails this check.
        fe0.d_2.c(wrapper == null || e_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContext();
        injectOnce();
    }

    private void attachContext() {
        // Built only on first attach; later calls keep the existing wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = e_2.b(super.getContext(), this);
            contextFixEnabled = ae0.a_2.a(super.getContext());
        }
    }

    public final e_2 getComponentManager() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            Object lock;
            synchronized (lock = componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected e_2 createComponentManager() {
        return new e_2(this);
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    protected void injectOnce() {
        // Both onAttach overloads reach here, so the flag limits injection to one run. It is set
        // before inject, so a failing inject is not retried.
        if (!injected) {
            injected = true;
            ((Injector) F()).inject((NotificationsBottomSheet) fe0.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the flag read at attach allows the wrapper.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        attachContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return de0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(e_2.c(inflater, this));
    }
}
