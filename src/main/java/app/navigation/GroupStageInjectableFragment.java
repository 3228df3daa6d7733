package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.application.groupstage.main.GroupStagePredictionsMainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.fragment.BaseViewModelFragment;

/**
 * Base for a view-model fragment that wraps its context on attach and injects the
 * GroupStagePredictionsMainFragment returned by getHost, at most once per instance.
 */
public abstract class GroupStageInjectableFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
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

    // Placed after super.onAttach so super.getContext() is already set when the wrapper is built.
    initContext();

    // Injection runs only after the wrapper exists.
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Attaching again is allowed only when no wrapper exists yet or the activity of the existing wrapper
    // is this same activity; otherwise checkState fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    injectIfNeeded();
  }

  private void initContext() {
    // Runs once per instance; later attaches keep the first wrapper and flag, both read from
    // super.getContext() at that time.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: volatile publication lets later calls skip the lock, and the inner
    // check prevents a second manager on concurrent first calls.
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

  /**
   * Injects the Fragment if it has not yet been injected.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so repeated or re-entrant calls never inject twice, and an injection
      // that throws is not attempted again.
      injected = true;
      ((GroupStageMainFragmentInjector) generatedComponent()).injectMainFragment((GroupStagePredictionsMainFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the wrapped context, or null while detached unless the context fix is enabled. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    // Creates the wrapper if getContext is called before onAttach reaches initContext.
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
    // Inflation for this fragment uses the context from the component manager, not the parent inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
