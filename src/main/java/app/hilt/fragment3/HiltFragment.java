/*
 * Sets up Hilt injection for a bottom sheet fragment, which it casts to
 * SportJackpotDetailBottomSheet when injecting. Either onAttach overload first wraps the base
 * context in a Hilt context wrapper and then runs inject(). inject() runs its body only once.
 * getContext() returns that wrapper to callers. onGetLayoutInflater() gives inflated views their
 * own wrapper tied to this fragment. The wrapper must exist before injection or any context
 * lookup, and the wrapper and two flags are the state these methods share.
 */
package app.hilt.fragment3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;

import app.sheets.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up Hilt injection for a {@link BaseBottomSheetFragment}.
 */
public abstract class HiltFragment extends BaseBottomSheetFragment {
  private ContextWrapper contextWrapper;
  private boolean injectedInContext;
  /**
   * Set once injection has started. onAttach(Context) and onAttach(Activity) can both run for one
   * attach, and this flag makes the second call a no-op.
   */
  private boolean injected36 = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Deprecated
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity than the one its existing
    // wrapper was built for.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    ensureContext();
    inject();
  }

  /**
   * Creates the Hilt context wrapper the first time a base context is available.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // True only when the Hilt getContext fix is disabled. getContext() then keeps returning the
      // wrapper after the base context is gone.
      injectedInContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !injectedInContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected36) {
      // Set injected to true before injection to avoid infinite recursion if injection attempts to
      // attach the fragment.
      injected36 = true;
      ((FragmentInjector)

              ((GeneratedComponentManager<Object>) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .inject((SportJackpotDetailBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }
}
