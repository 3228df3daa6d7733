package app.ui.edgetoedge;

import android.view.View;
import android.view.Window;

interface EdgeToEdgeController {
    /**
     * Takes two SystemBarStyling values and two flags, applied to this window and view.
     */
    void applyEdgeToEdge(SystemBarStyling first, SystemBarStyling second, Window window, View view, boolean firstFlag, boolean secondFlag);
    void setWindowStyle(Window window);
}
