/*
 * Static helper that writes the given display cutout mode straight into the window layout
 * parameters it receives.
 */
package app.ui.edgetoedge;

import android.view.WindowManager;

public abstract class WindowLayoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
