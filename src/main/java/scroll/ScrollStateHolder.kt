package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** The scroll position of a screen's main content, handed down to the sections inside it. */
class ScrollStateHolder(val scrollState: ScrollState)

/** The holder of the enclosing screen's scroll state; null outside a scrolling screen. */
val LocalScrollStateHolder = staticCompositionLocalOf<ScrollStateHolder?> { null }

/** The scroll state of a screen's main content, kept across recompositions. */
@Composable
fun rememberAppScrollState(): ScrollState = rememberScrollState()
