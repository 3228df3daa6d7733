package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The fill of a button in a screen header, such as the profile's deposit. */
@Composable
fun headerButtonBackground(): Color = MaterialTheme.colorScheme.primary

/** The text colour of a button in a screen header. */
@Composable
fun headerButtonContent(): Color = MaterialTheme.colorScheme.onPrimary
