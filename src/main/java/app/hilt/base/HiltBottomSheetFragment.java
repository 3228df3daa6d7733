package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for sheets injected once on first attach, with the context wrapped so injected objects see
 * this fragment.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;

  /**
   * Volatile so the double-checked lock in componentManager() never lets another thread see a
   * partly built manager.
   */
  private volatile FragmentComponentManager managerInstance;
  private final Object componentLock = new Object();

  /**
   * Stays true after the first injection, so later onAttach calls do not inject again.
   */
  private boolean injected = false;
  // If set, getContext() returns the wrapper even when the fragment is detached.
  private boolean disableGetContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The existing wrapper must belong to the same activity.
    ContextWrapper wrapper = baseContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  HiltBottomSheetFragment() {}

  private void ensureContextWrapper() {
    if (baseContext == null) {
        // Created once; later attaches reuse this wrapper, which is why onAttach(Activity) checks
        // it belongs to the same activity.
        baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless disableGetContext was set when the wrapper was
    // built.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this sheet get a context wrapped for this fragment, not the plain activity
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager associated with this fragment. It will construct the manager
   * if one does not exist.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (managerInstance == null) {
      synchronized (componentLock) {
        if (managerInstance == null) {
          managerInstance = createComponentManager();
        }
      }
    }
    return managerInstance;
  }

  /**
   * Creates a new component manager to be stored in this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Called when the fragment needs to be injected.
   *
   * <p>Note: This method should be idempotent, as it may be called multiple times in the same
   * fragment.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting so that a nested call during injection does not inject twice.
      injected = true;
      ((FragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((JalveDorInfoSheet) UnsafeCasts.unsafeCast(this));
    }
  }
}
