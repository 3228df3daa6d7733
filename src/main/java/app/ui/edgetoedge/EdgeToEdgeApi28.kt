/*
 * Extends the edge-to-edge setup by letting the window lay out into display cutout areas.
 */
package app.ui.edgetoedge

import android.view.Window
import android.view.WindowManager

class EdgeToEdgeApi28 : EdgeToEdgeApi21() {

    override fun setWindowStyle(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
