/*
 * Wraps Material 3's TopAppBar. The title is kept to one line and ends in an ellipsis when too
 * long, and the navigation icon has no content description. windowInsets is passed through
 * unchanged, so a caller can give empty insets to keep the bar from padding for system bars.
 */
package appbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

/** A top bar with the title, a navigation button that calls onBackClick, and the given actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String,
    navigationIcon: ImageVector,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    actions: @Composable () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Colours stay at the TopAppBar defaults, unlike AppBar2, which sets the container colour.
    TopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick) { Icon(imageVector = navigationIcon, contentDescription = null) }
        },
        actions = { actions() },
        windowInsets = windowInsets,
    )
}
