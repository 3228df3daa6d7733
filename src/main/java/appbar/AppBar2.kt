/*
 * Maps each AppBarItem to its Material widget and places the items in a TopAppBar's three slots,
 * with the given container colour. One renderer serves all slots, so the types let any kind of
 * item sit in any slot. Balance is the only kind that gets no click handler.
 */
package appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableResources
import com.selvetia.data.prefs.TranslationsPrefService

/** A top bar built from AppBarItems: the navigation item, the title item, then the actions in order. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar2(
    containerColor: Color,
    navigationIcon: AppBarItem,
    title: AppBarItem,
    actions: List<AppBarItem>,
    modifier: Modifier = Modifier,
) {
    // Actions are drawn in list order, and an empty list leaves the action slot empty.
    TopAppBar(
        title = { Item(title) },
        modifier = modifier,
        navigationIcon = { Item(navigationIcon) },
        actions = { actions.forEach { Item(it) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * Draws one item. The balance and logout labels come from the translation service; the other icons
 * get no content description.
 */
@Composable
private fun Item(item: AppBarItem) {
    // Has one branch for each of the five AppBarItem subclasses.
    when (item) {
        is AppBarItem.Balance -> Icon(
            Icons.Filled.AccountCircle,
            contentDescription = TranslationsPrefService.general.balance,
        )
        is AppBarItem.Logout -> IconButton(onClick = item.onClick) {
            // The auto-mirrored icon flips the exit arrow in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = TranslationsPrefService.general.logout)
        }
        is AppBarItem.TextButton -> TextButton(onClick = item.onClick) { Text(item.text) }
        is AppBarItem.IconButton -> IconButton(onClick = item.onClick) {
            // The drawable id comes from the item's IconData; with no content description, screen
            // readers get no label for this button.
            Icon(painterResource(item.icon.getIconResId()), contentDescription = null)
        }
        is AppBarItem.Logo -> Image(
            painter = painterResource(DrawableResources.app_logo),
            contentDescription = null,
            modifier = Modifier.height(24.dp).clickable(onClick = item.onClick),
        )
    }
}
