package gamefilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import filter.FilterItemEntity
import filter.FilterLimits

/** How a UI template draws the casino's game filter: providers, themes and the stake range. */
interface GameFilter {
    @Composable
    fun Render(
        modifier: Modifier,
        providers: List<FilterItemEntity>?,
        selectedProviders: List<Long>?,
        onProviderSelect: (id: Long, isSelected: Boolean) -> Unit,
        themes: List<FilterItemEntity>?,
        selectedThemes: List<Long>?,
        onThemeSelect: (id: Long, isSelected: Boolean) -> Unit,
        limits: FilterLimits?,
        themeLimits: FilterLimits?,
        onRangeChanged: (FilterLimits) -> Unit,
        currency: String,
        hasError: (isError: Boolean) -> Unit,
    )
}
