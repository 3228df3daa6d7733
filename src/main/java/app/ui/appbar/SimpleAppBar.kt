/*
 * Builds a top bar that lays out its back button, title and extra content inside the actions row
 * of a MediumTopAppBar, leaving the bar's own title slot empty. titleAlignment picks one of two
 * mirrored orders, and canGoBack swaps the back button for a fixed spacer. The caller's scroll
 * behavior, insets and container color pass straight to the bar.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import resources.icons.IconDrawables
import ui.chips.AppBarTitle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    scrollBehavior: TopAppBarScrollBehavior? = null,
    navIcon: Painter = IconDrawables.getPlaceholderIcon(),
    tint: Color = MaterialTheme.colorScheme.surface,
    canGoBack: Boolean = true,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    titleAlignment: Alignment.Horizontal = Alignment.Start,
    actionIcon: @Composable () -> Unit = {},
    startActions: @Composable () -> Unit = {},

    onBack: () -> Unit = {},
) {
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = tint,
    )
   // This is passed as expandedHeight, so the medium bar expands only to the standard small bar
   // height instead of its own taller default.
   val paddingg = TopAppBarDefaults.TopAppBarExpandedHeight
    MediumTopAppBar(
        title = {},
        actions = {
            // The order of back button, title and actions depends on titleAlignment
            if (titleAlignment == Alignment.Start) {
                startActions()
                if (canGoBack) {
                    AppBarBackButton(onClick = onBack, icon = navIcon)
                } else {
                    // The 24.dp spacer keeps the title at the same inset when there is no back
                    // button.
                    Spacer(Modifier.width(24.dp))
                }
                AppBarTitle(
                    text = title,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                )
                actionIcon()
            } else {
                actionIcon()
                AppBarTitle(
                    text = title,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                )
                if (canGoBack) {
                    AppBarBackButton(onClick = onBack, icon = navIcon)
                } else {
                    Spacer(Modifier.width(24.dp))
                }
                startActions()
            }
        },
        modifier = modifier.fillMaxWidth(),
        scrollBehavior = scrollBehavior,
                expandedHeight = paddingg,
        windowInsets = windowInsets,

        colors = colors
    )
}
