/*
 * Base bottom-sheet dialog that wires Hilt field injection into the fragment lifecycle. Attaching
 * first builds, once, a context wrapper tied to this fragment, then injects through the lazily
 * built component manager. getContext and the layout inflater both hand out wrapped contexts, so
 * views and lookups reach the fragment's component. Injection runs at most once per instance. A
 * second attach to a different activity fails a state check, because the wrapper stays bound to
 * the first one.
 */
package app.cashout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import app.hilt.viewmodel.HiltViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach or getContext call and reused afterwards; nothing in this class
     * resets it to null.
     */
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private boolean canUseContext;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards inject so repeated attach callbacks do not inject twice.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Ordered before inject so the wrapper and canUseContext are already set when injection
        // runs.
        this.ensureContextWrapper();
        this.inject();
    }

    @Deprecated
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // False only when an earlier attach built a wrapper whose findActivity differs from this
        // activity.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(
                sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextWrapper();
        this.inject();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once alongside the wrapper; getContext uses it to decide whether to return
            // null once the base context is gone.
            this.canUseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Nullable
    @CallSuper
    @Override
    public Context getContext() {
        // With no base context, null is returned unless the fix was reported disabled, in which
        // case the existing wrapper is still handed out.
        if (super.getContext() == null && !this.canUseContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // Second check inside the lock stops two threads from both creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Package-private constructor limits subclasses to this package.
     */
    HiltBaseBottomSheet() {}

    protected void inject() {
        if (!this.injected) {
            // Set before the component call, so a re-entrant attach during injection returns
            // early.
            this.injected = true;
            ((BottomSheetInjector) generatedComponent()).inject((CashOutBottomSheet) UnsafeCasts.unsafeCast(this));
        }

    }

}
