package app.cashout;

import ae0.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.o_2;
import androidx.lifecycle.g1_2;

import app.base.fragment.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.e_2;

import fe0.c_2;
import fe0.d_2;

public abstract class HiltBaseFragment<T extends o_2> extends BaseViewModelFragment<T> implements c_2 {
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private volatile e_2 componentManager;
    private boolean canUseContext;
    private boolean injected = false;

    /**
     * super.onAttach runs first, and only then is the wrapper built from super.getContext() and
     * injection performed.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Deprecated
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // sameActivity is false only when a wrapper already exists and e_2.d of it differs from
        // the new activity.
        if (wrapper != null && e_2.d(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        d_2.c(
                sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextWrapper();
        this.inject();
    }

    /**
     * The wrapper is built once; later attaches reuse it, so it stays tied to the first context.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = e_2.b(super.getContext(), this);
            this.canUseContext = a_2.a(super.getContext());
        }

    }

    @Override
    public final Object F() {
        return this.getComponentManager().F();
    }

    @NonNull
    public final e_2 getComponentManager() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager,
        // and createComponentManager runs at most once.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @NonNull
    protected e_2 createComponentManager() {
        return new e_2(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, and AndroidX's onAttach(Context) can call
        // onAttach(Activity); setting the flag before injecting keeps it to one run.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.F()).inject((AutoCashOutFragment) fe0.e_2.a(this));
        }

    }

    @Nullable
    @CallSuper
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and canUseContext is false.
        if (super.getContext() == null && !this.canUseContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public g1_2.c_2 getDefaultViewModelProviderFactory() {
        return de0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the inflater from super untouched and gives views inflated here the
        // context from e_2.c.
        return inflater.cloneInContext(e_2.c(inflater, this));
    }
}
