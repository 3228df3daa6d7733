package spacing

import androidx.compose.ui.unit.dp

/** Gap between a button's icon and its label. */
val buttonIconSpacing = 8.dp

/** Gap on each side of a text button's trailing icon. */
val trailingIconPadding = 4.dp
