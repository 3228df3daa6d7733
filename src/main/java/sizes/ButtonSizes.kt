package sizes

import androidx.compose.ui.unit.dp

/** Smallest height of a button with an icon and a label. */
val buttonMinSize = 40.dp
