package design

import androidx.compose.ui.unit.dp

/** Space between a title and the text below it. */
val textSpacing = 4.dp

/** Vertical padding of an icon-and-text row. */
val rowVerticalPadding = 8.dp

/** Space below a description block. */
val descriptionBottomPadding = 8.dp

/** Space above the first item of a list below a header. */
val firstItemTopPadding = 24.dp

/** Space above a warning shown at the bottom of a screen. */
val warningTopPadding = 16.dp
