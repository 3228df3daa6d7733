/*
 * Draws a full-width top app bar with a transparent background, an empty title and one small
 * support button as its only action, centred vertically.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import casino.ui.buttons.SupportButtonSmall

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FenviMexAppBar(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {}
) {
    // The support button gets onBack as its click handler, so a tap runs the caller's callback,
    // which does nothing by default.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
        ),
        title = {},
        actions = {
            SupportButtonSmall(
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = onBack
            )
        },
    )
}
