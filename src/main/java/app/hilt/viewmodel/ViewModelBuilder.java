package app.hilt.viewmodel;

/**
 * Adds no members; it only inherits WrappingViewModelFactory.EntryPoint.
 */
public interface ViewModelBuilder extends WrappingViewModelFactory.EntryPoint {
}
