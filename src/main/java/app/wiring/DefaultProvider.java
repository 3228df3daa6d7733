package app.wiring;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Aggregate of ViewModelComponent and HiltViewModelFactory.ViewModelFactoriesEntryPoint with no members of its own.
 */
public abstract class DefaultProvider implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
