package app.ui.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin horizontal line between a list's options. */
@Composable
fun divider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier)
}
