/*
 * Each value and handler shown by the main bar is exposed as a function, for implementations to
 * supply.
 */
package ui.appbar.items

import android.graphics.PointF
import androidx.compose.ui.graphics.vector.ImageVector

/** What the main screen's bar shows and what its buttons do. */
interface MainBarItems {
    fun icon(): ImageVector
    fun title(): String
    fun useDrawerNavigation(): Boolean
    fun showStatusButton(): Boolean
    fun showNavigationForApp(): Boolean
    fun showLogo(): Boolean
    fun showIcon(): Boolean
    fun showText(): Boolean
    fun showCashout(): Boolean
    fun titleEndMargin(): Int
    /**
     * The returned handler receives an android PointF, which is an x/y point in floats.
     */
    fun onHomeRequested(): (PointF) -> Unit
    fun onBackPressed(): () -> Unit
    fun onMenuPressed(): () -> Unit
    fun onEditPressed(): () -> Unit
    fun onSearchPressed(): () -> Unit
    fun onSharePressed(): () -> Unit
}
