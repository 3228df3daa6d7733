/*
 * Shows a horizontally scrolling row of sport chips, one for each entry in topSports, and marks
 * the chip whose id equals the id of the passed sport as selected. Two private helpers pick each
 * chip's icon and color. Both read the sport-tab settings from AppConfigHolder on every call.
 * Tapping a chip hands its TopSport to onSportClick.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chips.ExpandableSportIconChip
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.utils.SportIcons
import config.AppConfigHolder
import app.promo.AppColors
import resources.icons.IconDrawables
import androidx.compose.ui.graphics.Color
import app.theme.toColorLong
import app.theme.ThemeWrapper

@Composable
fun SportsTabsRow(
    topSports: List<TopSport>,
    modifier: Modifier = Modifier,
    sport: TopSport? = null,
    onSportClick: (TopSport) -> Unit = {}
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = AppColors.horizontalPadding())
    ) {
        // With a null key, items are tracked by position, so reordering topSports does not carry
        // per-item state along with each sport.
        items(
            items = topSports,
            key = null
        ) { currentSport ->
            val isSelected = sport != null && sport.getId() == currentSport.getId()

            ExpandableSportIconChip(
                text = currentSport.getName() ?: "-",
                icon = IconDrawables.drawable(
                    resId = resolveTabIcon(
                        isSelected,
                        currentSport.getId()
                    )
                ),
                color = resolveTabColor(isSelected),
                selected = isSelected,
                modifier = Modifier.padding(end = AppColors.tabSpacing())
            ) { onSportClick.invoke(currentSport) }
        }
    }
}


private fun resolveTabIcon(isSelected: Boolean, sportId: Int): Int {
    // The themed icon is used only for the selected chip, and only when the config enables it.
    // Every other chip uses the standard icon for its id.
    return if (isSelected && AppConfigHolder.getInstance().getSportTabs().useThemedSelectedIcon()) {
        SportIcons.getSportIconForTheme(sportId)
    } else SportIcons.getSportIcon(sportId)
}

// A selected tab may use a fixed color instead of the theme's accent color
private fun resolveTabColor(isSelected: Boolean): Long {
    // Selected with the fixed-color option gives white, selected without it gives the accent
    // color, and unselected gives the text color. White's packed ULong bits are turned into a Long
    // so all three branches return the same type.
    return if (isSelected) if (AppConfigHolder.getInstance().getSportTabs().useFixedSelectedColor()) {
        Color.White.value.toLong()
    } else ThemeWrapper.sportColors.accentColor.toColorLong() else {
        ThemeWrapper.sportColors.textColor.toColorLong()
    }
}
