package app.wiring;

import app.generated.GeneratedComponentOwner;
import marker.Marker;

/**
 * Pairs Marker with GeneratedComponentOwner and declares no members itself.
 */
public abstract class ViewModelEntryPoint implements Marker, GeneratedComponentOwner {
}
