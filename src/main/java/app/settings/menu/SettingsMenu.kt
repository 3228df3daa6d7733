/*
 * Draws the three setting lists in one scrolling column, each list as its own padded group. Rows
 * whose isVisible is false are dropped before layout, so row indexes and row shapes count only the
 * rows that are shown. The composable changes nothing itself: switch state comes from each item's
 * isEnabled, and every tap only calls a callback.
 */
package app.settings.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.casino.menu.settingsMenuItem
import app.menu2.GdprSettingItem
import app.promo.AppColors
import app.promo.paddingForIndex

/**
 * The settings home: the general, quick login and betting sections, one group of rows each.
 * A row is labelled with its setting's title and shows its value below; a setting with a switch
 * reports taps through onMenuToggle, any other row through onMenuItemClick.
 */
@Composable
fun SettingsMenu(
    settings: List<GdprSettingItem>,
    quickLogIn: List<GdprSettingItem>,
    sportBook: List<GdprSettingItem>,
    modifier: Modifier = Modifier,
    onMenuToggle: (GdprSettingItem, Boolean) -> Unit = { _, _ -> },
    onMenuItemClick: (GdprSettingItem) -> Unit = {},
) {
    Column(
        modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppColors.horizontalPadding)
    ) {
        // The sections are drawn in this fixed order. An empty or fully hidden section still adds
        // its vertical padding.
        listOf(settings, quickLogIn, sportBook).forEach { section ->
            val items = section.filter { it.isVisible }
            Column(Modifier.padding(vertical = AppColors.paddingMedium())) {
                items.forEachIndexed { index, item ->
                    val setting = item.id ?: item.chooserId
                    // A missing setting counts as having no switch.
                    val hasSwitch = setting?.hasSwitch == true
                    // A tap on a switch row sends the inverse of item.isEnabled to onMenuToggle,
                    // the same as moving the switch. The shape comes from paddingForIndex with the
                    // visible index and the last visible index, for example 0 and 2 for the first
                    // of three shown rows.
                    settingsMenuItem(
                        modifier = Modifier.fillMaxWidth(),
                        title = setting?.title ?: item.titleRes.orEmpty(),
                        subtitle = item.title,
                        isEnabled = hasSwitch,
                        isChecked = item.isEnabled,
                        showSubtitle = !item.title.isNullOrEmpty(),
                        shape = paddingForIndex(index, items.lastIndex),
                        onCheckedChange = { onMenuToggle(item, it) },
                        onClick = {
                            if (hasSwitch) onMenuToggle(item, !item.isEnabled) else onMenuItemClick(item)
                        },
                    )
                }
            }
        }
    }
}
