/*
 * Shows a menu section only when at least one item is selected, as a transparent square-cornered
 * card holding an optional title and a column of rows. MainMenuSection builds the card and title,
 * then hands the items to MainMenuList, which draws one icon-and-text row for each selected item
 * and skips the rest. A tap on a row goes to handleMenuItemClick, which sends the item's route to
 * onItemClick or a resolved custom URL to onRouteClick.
 */
package my

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cards.BaseCard
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.routing.MenuRoute
import config.AppConfigHolder
import icons.IconType
import app.menu2.MenuEntity
import menuitem.IconTextMenuItem
import app.navigation3.DeepLinkResolver
import casino.ui.texts.MenuGroupTitle
import theme.AppTheme
import app.promo.AppColors
import sports.tabs.paddingForIndex

/**
 * Lays out the rows in a centred full-width column, and passes each caller's callbacks to every
 * row's click handler unchanged.
 */
@Composable
private fun MainMenuList(
    menuItems: List<MenuEntity>,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.textColor,
    enabled: Boolean = true,
    iconType: IconType = IconType.Outlined,
    onItemClick: ((MenuRoute) -> Unit)? = null,
    onRouteClick: ((String) -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .padding(vertical = AppColors.listVerticalPadding())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The index and lastIndex come from the full list, including unselected items. So with
        // three items where the last is unselected, the rows drawn get indices 0 and 1 against a
        // lastIndex of 2.
        menuItems.forEachIndexed { index, item ->
            if (item.isSelected) {
                IconTextMenuItem(
                    title = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    iconRes = item.getIconRes(iconType),
                    badgeType = item.badgeType,
                    color = if (item.iconHasTint) textColor else Color.Unspecified,
                    showIndicator = item.isShowIndicator,
                    enabled = enabled,
                    contentPadding = paddingForIndex(index, menuItems.lastIndex),
                    onClick = { handleMenuItemClick(item, onItemClick, onRouteClick) },
                )
            }
        }
    }
}

// A route takes precedence; otherwise a non-empty custom URL is resolved and forwarded.
private fun handleMenuItemClick(
    item: MenuEntity,
    onItemClick: ((MenuRoute) -> Unit)?,
    onRouteClick: ((String) -> Unit)?,
) {
    val route = item.route
    when {
        // When a route exists but onItemClick is null, the tap does nothing and customUrl is not
        // tried.
        route != null -> onItemClick?.invoke(route)
        else -> {
            val customUrl = item.customUrl
            // A null or empty customUrl, or a missing onRouteClick, makes the tap a no-op.
            if (!customUrl.isNullOrEmpty() && onRouteClick != null) {
                onRouteClick(DeepLinkResolver.resolveNavigation(customUrl))
            }
        }
    }
}

@Composable
fun MainMenuSection(
    menuItems: List<MenuEntity>,
    modifier: Modifier = Modifier,
    sectionTitle: String? = null,
    textColor: Color = AppConfigHolder.getSkinData().profile.textColor(),
    enabled: Boolean = true,
    iconType: IconType = IconType.Outlined,
    badge: BadgeEntity? = null,
    onItemClick: (MenuRoute) -> Unit = { },
    onRouteClick: ((String) -> Unit)? = null,
) {
    // With no selected items, nothing is emitted at all: no card, no padding and no title.
    val hasVisibleItems = menuItems.any { it.isSelected }
    if (hasVisibleItems) {
        BaseCard(
            modifier = modifier
                .padding(vertical = AppConfigHolder.getSkinData().sectionStyle().verticalPadding())
                .fillMaxWidth(),
            backgroundColor = Color.Transparent,
            shape = RoundedCornerShape(0.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        bottom = AppColors.sectionBottomPadding()
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The badge is passed only to the title, so it is shown only when sectionTitle is
                // non-null.
                sectionTitle?.let { title ->
                    MenuGroupTitle(
                        title = title,
                        modifier = Modifier.padding(
                            start = AppColors.titleStartPadding(),
                            bottom = AppColors.titleBottomPadding()
                        ),
                        badgeType = badge,
                        textStyle = AppConfigHolder.getSkinData().sectionStyle().titleStyle(),
                    )
                }
                // onItemClick is non-null here because of its no-op default, so taps on routed
                // items are always handled, even when the caller supplies no callback.
                MainMenuList(
                    menuItems = menuItems,
                    modifier = Modifier.fillMaxWidth(),
                    textColor = textColor,
                    enabled = enabled,
                    iconType = iconType,
                    onItemClick = onItemClick,
                    onRouteClick = onRouteClick
                )
            }
        }
    }
}
