/*
 * Shows the security settings as a SettingsMenuSection of the given items, pads the caller's
 * modifier horizontally and sends each selected item to onMenuClick.
 */
package app.security

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.casino.menu.SettingsMenuSection
import app.menu2.MenuItemState
import dimens.horizontalContentPadding as screenHorizontalPadding

@Composable
fun SecurityScreen(
    menuEntityList: List<MenuItemState>,
    modifier: Modifier = Modifier,
    onMenuClick: (MenuItemState) -> Unit,
) {
    SettingsMenuSection(
        menuItems = menuEntityList,
        modifier = modifier.padding(horizontal = screenHorizontalPadding),
        onItemSelected = onMenuClick,
    )
}
