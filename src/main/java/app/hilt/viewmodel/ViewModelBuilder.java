package app.hilt.viewmodel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Adds no members; it only inherits DefaultViewModelFactories.ActivityEntryPoint.
 */
public interface ViewModelBuilder extends DefaultViewModelFactories.ActivityEntryPoint {
}
