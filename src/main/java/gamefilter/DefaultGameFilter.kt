/*
 * Draws each section only when its list or limits is non-null. An empty but non-null list is still
 * passed on. Null selections become empty lists. hasError is accepted but never called here.
 */
package gamefilter

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import filter.FilterItemEntity
import filter.FilterLimits
import filter.radio.ProvidersList
import filter.radio.StakeRangeFilter
import filter.radio.ThemesList

/** The default template's game filter: the providers' and themes' check lists, then the stake range. */
class DefaultGameFilter : GameFilter {
    @Composable
    override fun Render(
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
    ) {
        Column(modifier) {
            providers?.let { ProvidersList(it, true, true, true, selectedProviders.orEmpty(), onProviderSelect) }
            themes?.let { ThemesList(it, true, true, true, selectedThemes.orEmpty(), onThemeSelect) }
            // The range section gets an empty title and the currency as both hints, so the labels
            // read as the currency followed by a value. themeLimits is the chosen range; when it
            // is null, the full limits are shown.
            limits?.let { StakeRangeFilter("", currency, currency, it, themeLimits, onRangeChanged) }
        }
    }
}
