/*
 * Base edge-to-edge controller whose window style step does nothing unless overridden.
 */
package app.ui.edgetoedge

import android.view.Window

abstract class EdgeToEdgeBase : EdgeToEdgeController {

    override fun setWindowStyle(window: Window) {
        // No-op by default.
    }
}
