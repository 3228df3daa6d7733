package my

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.Badges
import com.selvetia.casino.routing.MenuRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import icon.MenuIcon
import ui.components.image.Image
import app.menu2.MenuGroup
import app.navigation3.DeepLinkResolver
import app.promo.AppColors

/**
 * A menu background item component that handles routing and displays menu items with icons, titles, and badges.
 * Uses DeepLinkResolver.resolveNavigation as a fallback when the route doesn't exist in CURoutes configuration.
 *
 * @param data The menu group data containing all necessary information
 * @param modifier The modifier to apply to the menu item
 * @param onRouteNavigate Callback to navigate to a route
 * @param onFallbackNavigate Callback for fallback navigation
 */
@Composable
private fun MoreMenuBackgroundItem(
    data: MenuGroup,
    modifier: Modifier = Modifier,
    onRouteNavigate: (MenuRoute) -> Unit = {},
    onFallbackNavigate: ((String) -> Unit)? = null
) {
    val contentPadding = 16.dp

    // The trailing Unit is needed because the url?.let chain yields Unit?, and clickable's onClick
    // expects () -> Unit. A null or empty url makes the click do nothing.
    val handleNavigation = {
        data.url?.let { url ->
            if (url.isNotEmpty()) {
                val route = NavigationMenuRoute.normalizeCURoutes(url)

                // When normalizeCURoutes finds no route and onFallbackNavigate is null, the click
                // is silently ignored. resolveNavigation is only called when a fallback exists.
                if (route != null) {
                    // Route exists in CURoutes, use application routing eco-system
                    onRouteNavigate(route)
                } else {
                    // Route doesn't exist in CURoutes, use fallback navigation
                    onFallbackNavigate?.let { fallback ->
                        val resolvedScreen = DeepLinkResolver.resolveNavigation(url)
                        fallback(resolvedScreen)
                    }
                }
            }
        }
        Unit
    }

    // The clip comes before clickable so the ripple follows the rounded corners. clickable comes
    // before padding so the 16dp padded margin is also tappable. contentPadding serves as both the
    // corner radius and the inner padding.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(contentPadding))
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(contentPadding)
            )
            .clickable(onClick = handleNavigation)
            .padding(contentPadding),
    ) {
        // This Row has no arrangement, so all horizontal gaps come from the icon spacer and the
        // badge's start padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left icon - from assets or drawable
            if (data.showIcon) {
                val iconName = data.imageName
                // A non-empty asset name wins over iconData. If both are missing, no icon and no
                // spacer are drawn, and the title starts flush at the padding.
                if (!iconName.isNullOrEmpty()) {
                    Image(
                        assetName = iconName,
                        modifier = Modifier.size(24.dp),
                        shape = RectangleShape,
                    )
                    Spacer(Modifier.width(AppColors.iconSpacing))
                } else {
                    // Fallback to drawable resource if image name is not set
                    data.iconData?.let { iconData ->
                        MenuIcon(
                            painterResource(iconData.iconResId),
                            Modifier.size(24.dp),
                            MaterialTheme.colorScheme.onSurface,
                        )
                        Spacer(Modifier.width(AppColors.iconSpacing))
                    }
                }
            }

            // Title
            if (data.showTitle) {
                data.title?.let { title ->
                    if (title.isNotEmpty()) {
                        // weight(1f, fill = false) lets a long title shrink and ellipsize so the
                        // badge stays visible, while a short title keeps its natural width instead
                        // of pushing the badge to the far end.
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }

            // Badge
            Badges(
                badgeType = data.badge,
                modifier = Modifier
                    .offset(y = (-10).dp)
                    .padding(start = AppColors.badgeSpacing)
            )
        }
    }
}

/**
 * A menu section component that displays a section header and its submenu items.
 * If the section doesn't have submenu children, it uses MoreMenuBackgroundItem instead.
 * Uses DeepLinkResolver.resolveNavigation as a fallback when the route doesn't exist in CURoutes configuration.
 */
@Composable
fun MoreMenuSection(
    menuGroup: MenuGroup,
    modifier: Modifier = Modifier,
    onRouteNavigate: (MenuRoute) -> Unit = {},
    onFallbackNavigate: ((String) -> Unit)? = null
) {
    // Both a null and an empty children list count as having no sub-items, so such a group is
    // drawn as one standalone background item.
    val hasSubItems = menuGroup.children?.isNotEmpty() == true

    val emptySpace = 8.dp

    // This handler behaves the same as the one in MoreMenuBackgroundItem, including the Unit
    // return and the silent no-op when there is no url, no route and no fallback.
    val handleNavigation = {
        menuGroup.url?.let { url ->
            if (url.isNotEmpty()) {
                val route = NavigationMenuRoute.normalizeCURoutes(url)

                if (route != null) {
                    // Route exists in CURoutes, use application routing eco-system
                    onRouteNavigate(route)
                } else {
                    // Route doesn't exist in CURoutes, use fallback navigation
                    onFallbackNavigate?.let { fallback ->
                        val resolvedScreen = DeepLinkResolver.resolveNavigation(url)
                        fallback(resolvedScreen)
                    }
                }
            }
        }
        Unit
    }

    // The resulting layout is an 8dp gap, the header row, another 8dp gap, and then the children.
    Column(modifier = modifier, content = {
        if (hasSubItems) {
            Spacer(Modifier.height(emptySpace))
            // Gaps here come from spacedBy, so no Spacers follow the icon. Only the header row is
            // clickable, and each child handles its own click.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = handleNavigation),
                horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (menuGroup.showIcon) {
                    val iconName = menuGroup.imageName
                    if (!iconName.isNullOrEmpty()) {
                        Image(
                            assetName = iconName,
                            modifier = Modifier.size(24.dp),
                            shape = RectangleShape,
                        )
                    } else {
                        // Fallback to drawable resource if image name is not set
                        menuGroup.iconData?.let { iconData ->
                            MenuIcon(
                                painterResource(iconData.iconResId),
                                Modifier.size(24.dp),
                                MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                }

                if (menuGroup.showTitle) {
                    menuGroup.title?.let { title ->
                        if (title.isNotEmpty()) {
                            Text(
                                text = title,
                                modifier = Modifier.weight(1f, fill = false),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                    }
                }

                // Unlike in the child item, this badge gets no offset or start padding. Its
                // distance from the title is the itemSpacing of the row.
                Badges(
                    badgeType = menuGroup.badge,
                    modifier = Modifier
                )
            }

            Spacer(Modifier.height(emptySpace))

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
            ) {
                // This line is reached only when hasSubItems is true, so children is non-empty
                // here.
                menuGroup.children.forEach {
                    // Children are drawn with MoreMenuBackgroundItem, which ignores their own
                    // children. Nesting therefore shows only one level below the section.
                    MoreMenuBackgroundItem(
                        data = it,
                        modifier = Modifier.fillMaxWidth(),
                        onRouteNavigate = onRouteNavigate,
                        onFallbackNavigate = onFallbackNavigate
                    )
                }
            }
        } else {
            // If no submenu children, use MoreMenuBackgroundItem instead
            MoreMenuBackgroundItem(
                data = menuGroup,
                modifier = Modifier.fillMaxWidth(),
                onRouteNavigate = onRouteNavigate,
                onFallbackNavigate = onFallbackNavigate
            )
        }
    })
}
