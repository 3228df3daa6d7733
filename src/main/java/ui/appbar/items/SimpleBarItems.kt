package ui.appbar.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** What a plain bar shows: title, navigation icon and the caller's own start and end content. */
interface SimpleBarItems {
    fun title(): String
    fun icon(): Painter
    fun isEnabled(): Boolean
    fun onNavigation(): () -> Unit
    fun content(): @Composable () -> Unit
    fun onClick(): @Composable () -> Unit
}
