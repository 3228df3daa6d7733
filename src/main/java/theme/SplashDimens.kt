package theme

import androidx.compose.ui.unit.dp

/** Space around each frame of the splash animation. */
val iconPadding = 2.dp

/** Space around the row of splash animation frames. */
val rowPadding = 16.dp
