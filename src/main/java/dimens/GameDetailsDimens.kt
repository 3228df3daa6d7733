package dimens

import androidx.compose.ui.unit.dp

/** Padding of the game details content, around its buttons and under the badges. */
val contentPadding = 16.dp
val buttonPadding = 4.dp
val languagesPadding = 4.dp
