package ui.appbar.items

import androidx.compose.ui.graphics.painter.Painter

/** What the complaints screen's bar shows and what its buttons do. */
interface ComplaintsBarItems {
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun icon(): Painter
    fun onClick(): () -> Unit
}
