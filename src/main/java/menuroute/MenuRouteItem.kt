package menuroute

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.casino.menu.SingleMenuItem
import com.selvetia.casino.routing.MenuData

/** A single menu row for one route, with its icon in the template's style. */
@Composable
fun MenuRouteItem(
    navItem: MenuData,
    modifier: Modifier = Modifier,
    onClick: (MenuData) -> Unit,
) {
    SingleMenuItem(
        modifier = modifier.fillMaxWidth(),
        text = navItem.title,
        iconRes = navItem.icon.getIconResId(),
        onMenuItemClick = { onClick(navItem) },
    )
}
