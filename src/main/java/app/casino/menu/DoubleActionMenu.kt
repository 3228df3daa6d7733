package app.casino.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.menu2.MenuItemState
import app.promo.AppColors
import app.promo.paddingForIndex
import casino.ui.texts.MenuGroupTitle

/**
 * Group of menu items with primary and secondary actions.
 *
 * Displays a list of [DoubleActionMenuItem] components derived from the provided [menuItems].
 * Each item represents an interactive row with two customizable content areas:
 * a primary label (left) and a secondary value or action (right).
 *
 * ### Features
 *  - Automatically filters out items of [MenuItemState] that are not visible
 *  - Optional section title and vertical scroll support
 *  - Supports custom callbacks for both primary and secondary click events
 *
 * ### Example
 * ```
 * DoubleActionMenu(
 *     title = "Security Settings",
 *     menuItems = listOf(...),
 *     onFirstAction = { item -> println("Clicked: ${item.title}") },
 *     onSecondAction = { item -> println("Value action: ${item.value}") }
 * )
 * ```
 */
@Composable
fun DoubleActionMenu(
    menuItems: List<MenuItemState>,
    modifier: Modifier = Modifier,
    title: String? = null,
    scrollable: Boolean = false,
    onFirstAction: ((MenuItemState) -> Unit)? = null,
    onSecondAction: ((MenuItemState) -> Unit)? = null,
) {
    // Only visible items are used. If none remain, nothing is emitted, not even the title. Indexes
    // below count only visible items.
    menuItems.filter { it.isVisible }.takeIf { it.isNotEmpty() }?.let { items ->
        Column(
            modifier = modifier
                .padding(bottom = AppColors.paddingMedium())
                .then(
                    if (scrollable) Modifier.verticalScroll(rememberScrollState())
                    else Modifier
                )
                .fillMaxWidth()
        ) {
            // An empty title is treated the same as no title.
            title?.takeIf { it.isNotEmpty() }?.let {
                MenuGroupTitle(
                    title = it,
                    modifier = Modifier.padding(bottom = AppColors.paddingMedium())
                )
            }
            // The shape depends on the item's position among visible items, with the last one
            // found through lastIndex. A null handler makes that tap do nothing, but the button
            // stays enabled.
            items.forEachIndexed { index, item ->
                DoubleActionMenuItem(
                    modifier = Modifier.fillMaxWidth(),
                    shape = paddingForIndex(index, items.lastIndex),
                    firstLabel = item.getTitle(),
                    secondLabel = item.value,
                    enabled = item.isEnabled(),
                    onFirstAction = { onFirstAction?.invoke(item) },
                    onSecondAction = { onSecondAction?.invoke(item) }
                )
            }
        }
    }
}
