package homeconfig

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.staticCompositionLocalOf

/** What the lobby home hands down to its items: the scroll state of the home's column. */
data class CasinoHomeConfig(val scrollState: ScrollState)

val LocalCasinoHomeConfig = staticCompositionLocalOf<CasinoHomeConfig?> { null }
