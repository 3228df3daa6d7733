package app.wiring;

import dagger.hilt.internal.GeneratedComponent;
import marker.Marker;

/**
 * Pairs Marker with GeneratedComponent and declares no members itself.
 */
public abstract class ViewModelEntryPoint implements Marker, GeneratedComponent {
}
