/*
 * Holds the game lobby filter's option lists, its current selections, the sort type and the bet
 * limit ranges, and turns them into label text and a "nothing changed" flag for Compose UI. Lists
 * and selections are plain fields. So each remembered state is rebuilt only when its keys differ
 * by equals at recomposition. Currency and the limits are Compose MutableStates.
 */
package gamefilter2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import filter.FilterItemEntity
import filter.FilterLimits

internal data class GameFilterState(
    val groups: MutableList<FilterItemEntity> = mutableListOf(),
    val selectedGroupId: Long? = null,
    val selectedGroup: CategoryEntity? = null,
    val providers: MutableList<FilterItemEntity> = mutableListOf(),
    var selectedProviders: List<Long> = emptyList(),
    val themes: MutableList<FilterItemEntity> = mutableListOf(),
    var selectedThemes: List<Long> = emptyList(),
    var cdSelectedSortType: LobbySortType? = null,
    val currency: MutableState<String> = mutableStateOf(BuildConfigApp.CURRENCY_ID),
    val limitDefaultRange: MutableState<FilterLimits?> = mutableStateOf(null),
    val currentLimits: MutableState<FilterLimits?> = mutableStateOf(null),
) {
    val filterLabel: String
        get() = TranslationsPrefService.general.filter
    /**
     * Falls back to the translated providers title when nothing is selected, unlike
     * cuProviderFilterTextState, which gives an empty string.
     */
    val providerLabel: String
        get() = if (selectedProviders.isEmpty()) TranslationsPrefService.general.providers
                
            else
                buildString {
                    // name of the first selection, then "+N" for the further ones
                    append(providers.find { it.id == selectedProviders.first() }?.name.orEmpty())
                    if (selectedProviders.size > 1) {
                        // lastIndex is size minus one, so it counts the extra selections. For
                        // example, ids [5, 9, 12] give the name of id 5 followed by " +2".
                        append(" +${selectedProviders.lastIndex}")
                    }
                }

    @Composable
    fun cuGameGroupFilterTextState(): State<String> =
        remember(selectedGroupId, groups) {
            // The block reads no snapshot state, so the text stays fixed until a remember key
            // changes. An id missing from groups yields an empty string.
            derivedStateOf {
                if (selectedGroupId == null) "" else groups.find { it.id == selectedGroupId }?.name.orEmpty()
            }
        }

    @Composable
    fun cuProviderFilterTextState(): State<String> =
        remember(selectedProviders, providers) {
            derivedStateOf {
                if (selectedProviders.isEmpty()) ""
                else buildString {
                    append(providers.find { it.id == selectedProviders.first() }?.name.orEmpty())
                    if (selectedProviders.size > 1) {
                        append(" +${selectedProviders.lastIndex}")
                    }
                }
            }
        }

    @Composable
    fun cuThemeFilterTextState(): State<String> =
        remember(selectedThemes, themes) {
            derivedStateOf {
                if (selectedThemes.isEmpty()) ""
                else buildString {
                    append(themes.find { it.id == selectedThemes.first() }?.name.orEmpty())
                    if (selectedThemes.size > 1) {
                        append(" +${selectedThemes.lastIndex}")
                    }
                }
            }
        }

    @Composable
    fun cuRangeFilterTextState(): State<String> =
        remember(currentLimits.value) {
            derivedStateOf {
                currentLimits.value?.run {
                    "$min - $max"
                } ?: ""
            }
        }

    @Composable
    fun filterChangeState(): State<Boolean> =
        remember(currentLimits.value, selectedProviders, selectedThemes) {
            // true while nothing differs from the default filter
            val providersDefault = selectedProviders.isEmpty() || selectedProviders.first() == 0L
            val themesDefault = selectedThemes.isEmpty() || selectedThemes.first() == 0L
            // limitDefaultRange is read here but is not a remember key, so changing only the
            // default range keeps the cached result.
            val limitsDefault = currentLimits.value == null || limitDefaultRange.value == currentLimits.value
            val unchanged = providersDefault && themesDefault && limitsDefault
            // The flag is computed once per key set, outside derivedStateOf, which only wraps the
            // constant.
            derivedStateOf { unchanged }
        }
}
