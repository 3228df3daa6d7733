package app.navstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** The style that a template's bottom navigation hands its items. */
class BottomNavStyle

val LocalBottomNavStyle = staticCompositionLocalOf { BottomNavStyle() }

object BottomNavStyleDefaults {
    @Composable
    fun style(): BottomNavStyle = BottomNavStyle()
}
