package app.casino.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.menu2.RichDataSettingsEntity
import app.promo.AppColors
import app.promo.paddingForIndex
import casino.ui.texts.MenuGroupTitle

/**
 * Rich data menu composable that displays a list of menu items.
 * 
 * This composable renders a menu with multiple items, with an optional title
 * and customizable layout options.
 * 
 * @param menuItems List of menu items to display
 * @param modifier Modifier for the menu container
 * @param title Optional title for the menu
 * @param titleColor Color for the menu title
 * @param isScrollable Whether the menu should be scrollable
 * @param isEnabled Whether the menu items are enabled
 * @param onItemClick Optional callback when a menu item is clicked
 * @param onItemSelect Optional callback when a menu item is selected
 * @param showDeleteIcon Whether each row can be swiped to reveal its remove button
 * @param onDeleteItem Optional callback when a row's remove button is pressed
 */
@Composable
fun richDataMenu(
    menuItems: List<RichDataSettingsEntity>,
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color = MaterialTheme.colorScheme.onSurface,
    isScrollable: Boolean = false,
    isEnabled: Boolean = false,
    onItemClick: ((RichDataSettingsEntity) -> Unit)? = null,
    onItemSelect: ((RichDataSettingsEntity) -> Unit)? = null,
    showDeleteIcon: Boolean = false,
    onDeleteItem: ((RichDataSettingsEntity) -> Unit)? = null,
) {
    // Hidden entries are dropped first, so positions passed to paddingForIndex count only visible
    // items. If none remain, nothing is emitted, not even the title.
    val items = menuItems.filterIsInstance<RichDataSettingsEntity>()
        .filter { it.isVisible }
        .takeIf { it.isNotEmpty() } ?: return
    // The scroll state is only remembered when scrolling is on.
    val scrollModifier = if (isScrollable) {
        Modifier.verticalScroll(rememberScrollState())
    } else {
        Modifier
    }

    // The bottom padding comes before the scroll modifier, so it stays outside the scrolled
    // content instead of scrolling with it.
    Column(
        modifier = modifier
            .padding(bottom = AppColors.spacing())
            .then(scrollModifier)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        if (!title.isNullOrEmpty()) {
            // A null or empty title renders no header. The items still show.
            MenuGroupTitle(
                title = title,
                modifier = Modifier.padding(vertical = AppColors.spacing()),
                titleColor = titleColor
            )
        }

        // Menu items
        items.forEachIndexed { index, item ->
            RichDataMenuItem(
                modifier = Modifier.fillMaxWidth(),
                label = item.getTitle(),
                value = item.value,
                subLabel = item.trailingText,
                subValue = item.trailingValue,
                enabled = isEnabled,
                shape = paddingForIndex(index, items.lastIndex),
                swipeable = showDeleteIcon,
                onRemoveClick = onDeleteItem?.let { { it(item) } },
                onClick = onItemClick?.let { { it(item) } } ?: onItemSelect?.let { { it(item) } },
            )
        }
    }
}
