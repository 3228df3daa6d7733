package dimens

import androidx.compose.ui.unit.dp

/** Side padding of a lobby section's header and content. */
val SectionHorizontalPadding = 16.dp

/** Gap between a section header and its items, and between header parts. */
val SectionItemSpacing = 8.dp

/** Gap before the count beside a section title. */
val CountSpacing = 4.dp

/** Gap before the label badge beside a section title. */
val BadgeSpacing = 4.dp

/** Side padding of a horizontal list of a section's items. */
val ListHorizontalPadding = 16.dp

/** Gap between the items of a horizontal list. */
val ListItemSpacing = 8.dp

/** Vertical padding around a section title. */
val titlePadding = 8.dp
