package app.security

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.casino.menu.SettingsMenuSection
import app.theme.screenHorizontalPadding

@Composable
fun SecurityScreen(
    menuEntityList: List<SettingsMenuEntity>,
    modifier: Modifier = Modifier,
    onMenuClick: (SettingsMenuEntity) -> Unit,
) {
    // Horizontal screen padding is added on top of the caller's modifier, so callers need not pad
    // horizontally.
    SettingsMenuSection(
        menuList = menuEntityList,
        modifier = modifier.padding(horizontal = screenHorizontalPadding),
        onItemClick = onMenuClick,
    )
}
