package ui.appbar.items

import androidx.compose.ui.graphics.painter.Painter

/** What the bonus screen's bar shows and what its buttons do. */
interface BonusBarItems {
    fun title(): String
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun isCloseVisible(): Boolean
    fun closeIcon(): Painter
    fun isBackVisible(): Boolean
    fun backEnabled(): Boolean
    fun backClick(): () -> Unit
    fun onBackClick(): () -> Unit
}
