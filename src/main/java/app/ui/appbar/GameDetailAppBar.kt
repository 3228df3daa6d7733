/*
 * Draws a full-width, transparent top bar for a detail screen. Its only content is a close button
 * at the trailing end, and the caller's onClose goes straight to that button. The button's
 * half-opaque fill keeps the icon readable over whatever is drawn behind the bar.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.appBarPadding

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameDetailNewAppBar(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    // The title slot is left empty, so the actions slot decides everything the bar shows.
    TopAppBar(
        title = {},
        actions = { CloseIconButton(onClick = onClose) },
        modifier = modifier
            .fillMaxWidth()
            .padding(appBarPadding),

        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
        ),
    )
}

// Close кнопка для AppBar
@Composable
private fun CloseIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,

        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.6f),
        ),
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
