/*
 * Wraps Material 3's TopAppBar with a fixed title style and a back button, so callers supply only
 * the text, the back action and optional actions.
 */
package ui.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.appbar.AppBarBackButton
import ui.chips.AppBarTitle

/** The plain screen bar: back button, title, then the caller's actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultAppBar(
    modifier: Modifier = Modifier,
    title: String,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: () -> Unit,
) {
    // By default the actions slot is an empty lambda, which leaves the bar with no trailing
    // actions, and the colours come from TopAppBarDefaults.
    TopAppBar(
        title = { AppBarTitle(title) },
        modifier = modifier,
        navigationIcon = { AppBarBackButton(onClick = onBackClick) },
        actions = actions,
        colors = colors,
    )
}
