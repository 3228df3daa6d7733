package app.promo

import androidx.compose.ui.unit.dp

/** The file upload's spacing: around the whole upload, and under its title. */
val sectionPadding = 8.dp
val titlePadding = 4.dp
