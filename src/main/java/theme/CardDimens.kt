package theme

import androidx.compose.ui.unit.dp

/** Space around a badge's content and above a card's description. */
val badgePadding = 4.dp

/** Space under a card's last row. */
val cardBottomPadding = 12.dp

/** Space around a card's cover image. */
val imagePadding = 4.dp

/** Horizontal padding of a card's texts. */
val textPadding = 12.dp

/** Space above a card's title. */
val titleTopPadding = 8.dp
