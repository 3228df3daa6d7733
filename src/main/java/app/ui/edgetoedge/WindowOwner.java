/*
 * Lifecycle owner that also exposes an OnBackPressedDispatcher for handling back navigation.
 */
package app.ui.edgetoedge;

public interface WindowOwner extends androidx.lifecycle.LifecycleOwner {
    /**
     * Returns the back-pressed dispatcher.
     */
    androidx.activity.OnBackPressedDispatcher getBackPressedDispatcher();
}
