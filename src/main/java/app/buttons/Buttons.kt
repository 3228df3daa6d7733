package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * A UI template's button set: how the primary, tertiary and negative roles are drawn.
 */
interface Buttons {
    @Composable
    fun renderPrimary(text: String, modifier: Modifier, enabled: Boolean, icon: Painter?, onClick: () -> Unit)

    @Composable
    fun renderTertiary(text: String, modifier: Modifier, enabled: Boolean, icon: Painter?, onClick: () -> Unit)

    @Composable
    fun renderNegative(text: String, modifier: Modifier, enabled: Boolean, icon: Painter?, onClick: () -> Unit)

    /** The primary role, drawn by [renderPrimary]. */
    val primary: Primary
        get() = Primary(this)

    class Primary(private val buttons: Buttons) {
        @Composable
        fun Content(text: String, modifier: Modifier, enabled: Boolean, icon: Painter?, onClick: () -> Unit) =
            buttons.renderPrimary(text, modifier, enabled, icon, onClick)
    }

    companion object {
        private val default: Buttons = DefaultButtons()

        /** The button set of the template in force: the default one. */
        fun current(): Buttons = default
    }
}
