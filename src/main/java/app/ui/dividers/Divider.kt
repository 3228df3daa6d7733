package app.ui.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** A thin horizontal line between a list's options. */
@Composable
fun divider() {
    HorizontalDivider()
}
