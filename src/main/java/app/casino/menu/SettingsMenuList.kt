/*
 * Renders a settings section of rows from MenuItemState values. SettingsMenuSection drops hidden
 * items and shows nothing when none remain; otherwise it passes the list to SettingsMenuItems,
 * which draws an optional title and one settingsMenuItem per item. Each row's text, flags and
 * shape come from the item's accessors and its position. Switch and row taps go to the caller's
 * onToggleChange and onItemSelected.
 */
package app.casino.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.menu2.MenuItemState
import app.promo.AppColors
import app.promo.paddingForIndex
import casino.ui.texts.MenuGroupTitle
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.MaterialTheme

/**
 * Callers reach this only through SettingsMenuSection, so menuItems holds only visible items and
 * is never empty.
 */
@Composable
private fun SettingsMenuItems(
    menuItems: List<MenuItemState>,
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color = MaterialTheme.colorScheme.onBackground,
    scrollable: Boolean = false,
    showDivider: Boolean = true,
    onToggleChange: ((MenuItemState, Boolean) -> Unit)? = null,
    onItemSelected: ((MenuItemState) -> Unit)? = null,
) {
    // Padding is applied before verticalScroll, so it stays outside the scrolled content.
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier
            .padding(vertical = AppColors.paddingMedium())
            .then(
                if (scrollable) Modifier.verticalScroll(rememberScrollState())
                else Modifier
            )
            .fillMaxWidth()
    ) {
        // A null or empty title shows no header, but the rows still render.
        title?.takeIf { it.isNotEmpty() }?.let {
            MenuGroupTitle(
                title = it,
                modifier = Modifier.padding(vertical = AppColors.paddingMedium()),
                titleColor = titleColor
            )
        }
        // The shape comes from paddingForIndex with the row's index and the list's last index.
        // With one item, index 0 is also lastIndex 0.
        menuItems.forEachIndexed { index, item ->
            // A non-zero type is a string resource id for the value
            val value = if (item.getType() == 0) item.value else stringResource(item.getType())
            // This is true only when item.data is an RGLimitsEntity whose pendingApplyDate is
            // non-null and non-empty. The == true turns a null chain into false.
            val periodExpired = (item.data as? RGLimitsEntity)
                ?.pendingApplyDate?.isNotEmpty() == true
            // This value is read from the shared TranslationsPrefService.account and does not
            // depend on the item.
            val isPending = TranslationsPrefService.account.pending
            settingsMenuItem(
                modifier = Modifier.fillMaxWidth(),
                title = item.getTitle(),
                subtitle = value,
                isEnabled = item.isExpanded(),
                isChecked = item.isSelected(),
                isClickable = item.isEnabled(),
                showSubtitle = item.isLocked(),
                showLabel = periodExpired,
                label = isPending,
                shape = paddingForIndex(index, menuItems.lastIndex),
                onCheckedChange = { isChecked ->
                    onToggleChange?.invoke(item, isChecked)
                },
                onClick = if (onToggleChange == null && onItemSelected == null) null else {
                    {
                        // Tapping the row of a switch item sends the inverse of its current
                        // isSelected, as a toggle would, before onItemSelected runs. Both run on
                        // one tap when both are set. With neither handler set, onClick is null.
                        if (item.isExpanded()) onToggleChange?.invoke(item, !item.isSelected())
                        onItemSelected?.invoke(item)
                    }
                }
            )
        }
    }
}

@Composable
fun SettingsMenuSection(
    menuItems: List<MenuItemState>,
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color = MaterialTheme.colorScheme.onBackground,
    scrollable: Boolean = false,
    showDivider: Boolean = true,
    onItemSelected: ((MenuItemState) -> Unit)? = null,
    onToggleChange: ((MenuItemState, Boolean) -> Unit)? = null,
) {
    // With every item hidden, nothing renders, not even the title.
    menuItems.filter { it.isVisible }.takeIf { it.isNotEmpty() }?.let {
        // The filtered list is passed on, so only visible rows count toward indices. For items A
        // (hidden), B and C, B is index 0 and C is lastIndex 1.
        SettingsMenuItems(
            menuItems = it,
            modifier = modifier.fillMaxWidth(),
            title = title,
            titleColor = titleColor,
            scrollable = scrollable,
            showDivider = showDivider,
            onToggleChange = onToggleChange,
            onItemSelected = onItemSelected
        )
    }
}
