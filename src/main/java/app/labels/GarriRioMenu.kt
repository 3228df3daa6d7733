package app.labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.casino.menu.settingsMenuItem
import app.menu2.MenuItem2
import app.promo.AppColors
import app.promo.paddingForIndex
import com.selvetia.casino.routing.MenuData

/**
 * Renders the responsible gaming menu.
 *
 * @param menuItems Items to display. Each item's title is shown as a row label
 *   and its route, if present, is passed to [onRouteClick] when tapped.
 * @param onRouteClick Called with the tapped item's route. Defaults to no-op.
 */
@Composable
fun GarriRioMenuScreen(
    menuItems: List<MenuItem2>,
    modifier: Modifier = Modifier,
    onRouteClick: (MenuData) -> Unit = {}
) {
    // The scroll modifier comes after the padding, so the padding scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppColors.screenPadding())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Passing lastIndex lets paddingForIndex treat the first and last rows differently. An
        // empty list draws nothing.
        menuItems.forEachIndexed { index, item ->
            settingsMenuItem(
                title = item.getTitle(),
                modifier = Modifier.fillMaxWidth(),
                onClick = { item.getRoute()?.let(onRouteClick) },
                shape = paddingForIndex(index, menuItems.lastIndex),
            )
        }
    }
}
