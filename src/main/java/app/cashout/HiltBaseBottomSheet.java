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
import androidx.lifecycle.g1_2;

import com.google.android.material.bottomsheet.c_2;

import dagger.hilt.android.internal.managers.e_2;

import fe0.d_2;

/**
 * Same lifecycle rules as HiltBaseFragment, but injects a CashOutBottomSheet through
 * BottomSheetInjector.
 */
public abstract class HiltBaseBottomSheet extends c_2 implements fe0.c_2 {
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private boolean canUseContext;
    private volatile e_2 componentManager;

    private boolean injected = false;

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
        boolean sameActivity;
        // False only when an earlier attach built a wrapper whose e_2.d differs from this
        // activity.
        if (this.contextWrapper != null && e_2.d(this.contextWrapper) != activity) {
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
     * Created once per instance; a later attach keeps the first wrapper.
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

    @Nullable
    @CallSuper
    @Override
    public Context getContext() {
        // A null base context yields null unless canUseContext was set true.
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
        return inflater.cloneInContext(e_2.c(inflater, this));
    }

    @NonNull
    public final e_2 getComponentManager() {
        // The volatile field plus the lock ensure a single manager, visible to all threads once
        // built.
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

    /**
     * Package-private, so only classes in app.cashout can extend this sheet.
     */
    HiltBaseBottomSheet() {}

    protected void inject() {
        // The flag is set before the call so repeated onAttach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) F()).inject((CashOutBottomSheet) fe0.e_2.a(this));
        }

    }

}
