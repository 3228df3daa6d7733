package theme

import app.theme.ThemeWrapper
import com.selvetia.theme.wrapper.ThemeMode

/** The theme the player chose: light, dark, or following the system. */
fun currentThemeMode(): ThemeMode = ThemeWrapper.theme
