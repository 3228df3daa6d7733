package app.wiring;

import app.generated.GeneratedComponentOwner;
import app.hilt.viewmodel.ViewModelWiring;
import app.markers.MarkerProvider;

/**
 * Aggregate of MarkerProvider and ViewModelWiring.Builder with no members of its own.
 */
public abstract class DefaultProvider implements MarkerProvider, ViewModelWiring.Builder,
        GeneratedComponentOwner {
}
