/*
 * Draws the secondary "more" navigation row and the button that toggles it. MoreNavigationBar
 * reads the navigation style from the app config and picks either a row of cards or a row of icon
 * buttons. Both rows scroll horizontally. Both mark an item as selected by comparing its route
 * with BottomNavState.selectedRoute, so they recompose when that shared Compose state changes.
 * Items do not navigate on their own: each one passes its MainNavRoute up to the caller's
 * onItemClick. MoreMenuButton is a separate circular toggle, and its icon depends only on the
 * isMoreMenuOpen flag the caller passes in.
 */
package app.navbar2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvetia.casino.routing.MainNavRoute
import app.ui.components.IconCardButton
import config.AppConfigHolder
import resources.icons.IconDrawables
import app.resources.DrawableResources
import styles.NavigationStyle
import app.promo.AppColors

@Composable
private fun MoreBottomNavItemCard(
    route: MainNavRoute,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onItemClick: () -> Unit = {},
) {
    val colors = MaterialTheme.colorScheme

    // Background and border share the surface color, so the border does not stand out against the
    // card.
    IconCardButton(
        enabled = isSelected,
        text = route.title,
        modifier = modifier,
        icon = route.icon.getIconDrawable(),
        iconOverride = route.icon.filledDrawable(),
        backgroundColor = colors.surface,
        borderColor = colors.surface,
        contentColor = colors.onSurface,
        iconTint = colors.onSurface,
        onClick = onItemClick,
    )
}

@Composable
private fun MoreBottomNavItemIcon(
    route: MainNavRoute,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onItemClick: () -> Unit = {},
) {
    // A selected item shows the filled variant of route.image, and all others show the plain icon
    // drawable.
    val content = if (isSelected) route.image.filledDrawable() else route.image.getIconDrawable()

    // The scale animates between 1f and 1.2f when selection changes, so the selected icon grows by
    // 20% smoothly instead of jumping.
    val scale by animateFloatAsState(
        targetValue = if (isSelected) 1.2f else 1f,
        label = "icon animation",
    )

    // Transparent container and content colors leave only the image visible, so the button acts as
    // a tap target with no background of its own.
    Button(
        onClick = onItemClick,
        modifier = modifier.scale(scale),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent
        ),
    ) {
        Image(
            painter = content,
            contentDescription = route.title
        )
    }
}

@Composable
fun MoreMenuButton(
    modifier: Modifier = Modifier,
    isMoreMenuOpen: Boolean = false,
    shouldShowBorder: Boolean = false,
    onClick: () -> Unit = {},
) {
    val colors = MaterialTheme.colorScheme
    // Shows a close icon while the menu is open and the burger icon otherwise; the caller owns the
    // open state, and this button only reports clicks.
    val toggleIcon = if (isMoreMenuOpen) {
        IconDrawables.getCloseIcon()
    } else {
        IconDrawables.drawable(DrawableResources.ic_burger_menu)
    }

    // A fixed 40dp circle; the outline border is drawn only when shouldShowBorder is true and is
    // null otherwise.
    Button(
        modifier = modifier
            .size(40.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.background,
            contentColor = colors.outline
        ),
        border = if (shouldShowBorder) BorderStroke(1.dp, color = colors.outline) else null,
        contentPadding = PaddingValues(AppColors.spacingSmall),
        onClick = onClick,
    ) {
        // "More Menu" is the content description read by accessibility services.
        Icon(toggleIcon, "More Menu", tint = colors.onBackground)
    }
}

@Composable
fun MoreNavigationBar(
    menuItems: List<MainNavRoute>,
    modifier: Modifier = Modifier,
    onItemClick: (MainNavRoute) -> Unit = {},
) {
    // The style is read from the global config on every composition, and any style other than Card
    // falls through to the icon layout.
    if (AppConfigHolder.config().navigation().style == NavigationStyle.Card) {
        MoreNavigationBarWithCard(
            modifier = modifier,
            menuItems = menuItems,
            onItemClick = onItemClick,
        )
    } else {
        MoreNavigationBarWithIcon(
            modifier = modifier,
            menuItems = menuItems,
            onItemClick = onItemClick,
        )
    }
}

@Composable
private fun MoreNavigationBarWithCard(
    menuItems: List<MainNavRoute>,
    modifier: Modifier = Modifier,
    onItemClick: (MainNavRoute) -> Unit = {},
    ) {
    // Padding comes before horizontalScroll, so it stays fixed outside the scrolling content.
    Row(
        modifier = modifier
            .padding(horizontal = AppColors.spacingSmall)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(AppColors.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        menuItems.forEach {
            // Selection compares the route property rather than the objects themselves, so a newly
            // built route with the same route value still counts as selected. Each click lambda
            // captures its own item and passes that exact route up.
            MoreBottomNavItemCard(
                route = it,
                modifier = Modifier.padding(horizontal = AppColors.spacingMedium),
                isSelected = BottomNavState.selectedRoute.route == it.route,
                onItemClick = {
                    onItemClick.invoke(it)
                },
            )
        }
    }
}

@Composable
private fun MoreNavigationBarWithIcon(
    menuItems: List<MainNavRoute>,
    modifier: Modifier = Modifier,
    onItemClick: (MainNavRoute) -> Unit = {},
    ) {
    Row(
        modifier = modifier
            .padding(AppColors.spacingMedium)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        menuItems.forEach {
            // Uses the same selection rule as the card layout, and each icon gets a fresh
            // Modifier, so the row's modifier is not applied again to each item.
            MoreBottomNavItemIcon(
                route = it,
                modifier = Modifier,
                isSelected = BottomNavState.selectedRoute.route == it.route,
                onItemClick = {
                    onItemClick.invoke(it)
                },
            )
        }
    }
}
