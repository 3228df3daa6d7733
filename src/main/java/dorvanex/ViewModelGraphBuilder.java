/*
 * Both setters, which take a SavedStateHandle and a ViewModelLifecycle, return the builder so
 * calls can chain before build yields a ViewModelComponent.
 */
package dorvanex;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;


public interface ViewModelGraphBuilder {
    ViewModelGraphBuilder setLifecycleOwner(SavedStateHandle jalveDorData);

    ViewModelGraphBuilder setSavedStateRegistryOwner(ViewModelLifecycle moduleRegistry);

    ViewModelComponent build();
}
