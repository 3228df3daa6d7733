/*
 * Builds grouped menu lists. MenuSection wraps a card with an optional title around MenuList, and
 * MenuList draws one icon-and-text row for each item whose isSelected() is true. A click goes from
 * a row through the item's getRoute() to the caller's onRouteClick. Colors, icon style and enabled
 * state pass unchanged from section to list to row, and the section's colors, padding and title
 * style default to values from appConfig.
 */
package app.casino.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.menu2.MenuItem2
import app.menu2.MenuEntity
import ui.theme.listItemShape
import dimens.sectionSpacing
import theme.titleTopPadding
import config.AppConfigHolder as appConfig
import app.icons.IconType
import menuitem.IconTextMenuItem
import app.ui.components.SectionCard
import casino.ui.texts.MenuGroupTitle
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.routing.MenuRoute

/**
 * Items whose isSelected() is false are skipped entirely, and an empty list yields an empty padded
 * column.
 */
@Composable
fun MenuList(
    menu: List<MenuEntity>,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outline,
    enabled: Boolean = true,
    style: IconType = IconType.Outlined,
    onRouteClick: ((MenuRoute) -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .padding(vertical = sectionSpacing)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Список пунктов

        menu.forEachIndexed { index, menuItem ->
            if (menuItem.isSelected()) {
                // Форма пункта зависит от его позиции в списке
                val shape = listItemShape(index, menu.lastIndex)

                // The row's shape comes from listItemShape, using the item's index in the full
                // menu list and menu.lastIndex, so skipped items still count toward position.
                IconTextMenuItem(
                    title = menuItem.getTitle(),
                    modifier = Modifier.fillMaxWidth(),
                    badgeType = menuItem.badgeType,
                    iconRes = menuItem.getIconRes(style),
                    color = color,
                    iconHasTint = menuItem.iconHasTint,
                    enabled = enabled,
                    contentPadding = shape,
                    onClick = {
                        menuItem.getRoute()?.let {
                            // Nothing happens when the item has no route or when no onRouteClick
                            // was given.
                            onRouteClick?.invoke(it)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Unlike in MenuList, onRouteClick here is non-null with an empty default, and the section passes
 * it straight through to the list.
 */
@Composable
fun MenuSection(
    menuItems: List<MenuEntity>,
    modifier: Modifier = Modifier,
    title: String? = null,
    color: Color = appConfig.profile.textColor(),
    titleStyle: TextStyle = appConfig.section.titleTextStyle(),
    enabled: Boolean = true,
    style: IconType = IconType.Outlined,
    badgeType: BadgeEntity? = null,
    onRouteClick: (MenuRoute) -> Unit = {},
) {
    // When no item is selected, including when the list is empty, the section draws nothing at
    // all, not even its card or title.
    if (menuItems.any { it.isSelected() }) {
        SectionCard(
            modifier = modifier
                .padding(vertical = appConfig.section.verticalPadding)
                .fillMaxWidth(),
            appConfig.profile.containerColor(),
            appConfig.profile.contentColor()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title row, with its optional badge, appears only when a title is given.
                title?.let {
                    MenuGroupTitle(
                        it,
                        Modifier.padding(PaddingValues(top = titleTopPadding, bottom = sectionSpacing)),
                        badgeType,
                        titleStyle
                    )
                }

                // Список пунктов
                MenuList(
                    menu = menuItems,
                    modifier = Modifier.fillMaxWidth(),
                    color = color,
                    enabled = enabled,
                    style = style,
                    onRouteClick = onRouteClick
                )
            }
        }
    }
}
