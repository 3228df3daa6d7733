package themeconfig

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import casino.ui.buttons.PrimaryButtonFilled
import casino.ui.buttons.SecondaryButtonFilled

/**
 * The UI template in force: which button styles the screens use and whether buttons cast shadows.
 */
object ThemeConfig {

    fun current(): ThemeConfig = this

    fun buttons(): Buttons = Buttons

    fun decorations(): Decorations = Decorations

    object Buttons {
        @Composable
        fun PrimaryButton(text: String, modifier: Modifier, enabled: Boolean, icon: Painter?, onClick: () -> Unit) =
            PrimaryButtonFilled(text, modifier, enabled, icon, onClick)

        /** The secondary style shows no icon. */
        @Composable
        fun SecondaryButton(text: String, modifier: Modifier, enabled: Boolean, icon: Painter?, onClick: () -> Unit) =
            SecondaryButtonFilled(text, modifier, enabled, onClick)
    }

    object Decorations {
        fun shadowEnabled(): Boolean = false
    }
}
