package app.wiring;

import app.generated.GeneratedComponentOwner;
import app.markers.MarkerRetainedComponent;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Abstract aggregate of the retained-component interfaces. A concrete subclass implements them
 * all.
 */
public abstract class ActivityRetainedEntryPoint
    implements MarkerRetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        ActivityRetainedComponentManager.c_2,
        GeneratedComponentOwner {
}
