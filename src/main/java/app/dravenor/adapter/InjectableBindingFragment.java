package app.dravenor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.fragment.BaseBottomSheetDialogFragment;


/**
 * Base for a bottom-sheet fragment that builds a context wrapper on attach and injects the
 * ChatShareBetDialog returned by getHost, at most once per instance.
 */
public abstract class InjectableBindingFragment<T extends ViewDataBinding> extends BaseBottomSheetDialogFragment<T> implements GeneratedComponentManager<Object> {
  /** Context wrapper created for this Fragment on attach. */
  private ContextWrapper contextWrapper;

  /** Flag indicating whether {@link #getContext()} may return the wrapper while the base context is null. */
  private boolean contextFixEnabled;

  /** The lazily created component manager. */
  private volatile FragmentComponentManager componentManager;

  /** Lock used for creating {@link #componentManager} lazily and safely. */
  private final Object componentManagerLock = new Object();

  /** Flag indicating whether or not this Fragment is injected. */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Runs after super.onAttach so the base context is already set when the wrapper is built.
    initContext();

    // Injection comes after initContext, so code run during injection sees the wrapped context.
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A repeat attach passes only when no wrapper exists yet or the existing wrapper's activity is
    // this same activity; otherwise checkState fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    injectIfNeeded();
  }

  private void initContext() {
    // The wrapper and flag are built once and kept for later attaches; both depend on
    // super.getContext() at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check keeps concurrent first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. Invoked from {@link #getComponentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Injects the Fragment if it has not yet been injected.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant call never injects twice,
      // and an injection that throws is not retried.
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((ChatShareBetDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the wrapped context, or null while detached unless the context fix is enabled. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    // Builds the wrapper if getContext runs before either onAttach reaches initContext.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.hilt.viewmodel.HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater makes views inflated for this fragment use the component's context wrapper
    // rather than the parent inflater's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
