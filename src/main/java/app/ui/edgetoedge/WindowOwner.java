package app.ui.edgetoedge;

public interface WindowOwner extends androidx.lifecycle.a0_2 {
    /**
     * Returns the back-pressed dispatcher as a ConfigProvider.
     */
    ConfigProvider getBackPressedDispatcher();
}
