package dorvanex;

import androidx.lifecycle.v0_2;

import marker.ViewModelGraph;

import registry.ModuleRegistry;

public interface ViewModelGraphBuilder {
    /**
     * Both setters return the builder, so they can chain before build.
     */
    ViewModelGraphBuilder setLifecycleOwner(v0_2 jalveDorData);

    ViewModelGraphBuilder setSavedStateRegistryOwner(ModuleRegistry moduleRegistry);

    ViewModelGraph build();
}
