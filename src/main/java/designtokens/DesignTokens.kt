package designtokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.ColorResources

/** Padding around buttons and their rows. */
val DefaultPadding = 16.dp

/** Tighter horizontal padding for small buttons. */
val CompactPadding = 8.dp

/** Half the gap between two buttons that share a row. */
val ButtonSpacing = 4.dp

/** Half the gap between two toggles that share a row, and their row's vertical padding. */
val ToggleSpacing = 4.dp

/** Vertical padding inside a toggle. */
val ToggleVerticalPadding = 8.dp

/** Text, border and icon colour of the deposit button. */
@Composable
fun depositAccentColor(): Color = colorResource(ColorResources.depositButtonOnColor)

/** Fill colour of the deposit button. */
@Composable
fun depositContainerColor(): Color = colorResource(ColorResources.depositButtonBackgroundColor)
