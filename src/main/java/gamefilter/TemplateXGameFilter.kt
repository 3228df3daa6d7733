/*
 * Draws a provider filter: a search field above a scrolling list of checkbox rows, one row per
 * provider. The search text lives in local Compose state, and a derived list keeps only the
 * providers whose name contains that text. The selection is never stored here. Each row reads its
 * checked state from the caller's selectedProviders and reports toggles through onProviderSelect,
 * so the caller must update that list for a checkbox to change.
 */
package gamefilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.HorizontalDivider
import um.CheckBoxWithText
import filter.FilterItemEntity
import filter.FilterLimits
import theme.AppTheme
import ui.search.SearchInput

/**
 * Of the GameFilter parameters, only the provider list, the selected ids and the select callback
 * affect what Render draws.
 */
internal class TemplateXGameFilter : GameFilter {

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
        hasError: (isError: Boolean) -> Unit
    ) {
        // Remembered here and passed down to the list, so the scroll position survives
        // recomposition when the search text changes.
        val lazyListState = rememberLazyListState()
        // Starts empty, so the full provider list shows until the user types.
        var searchQuery by remember { mutableStateOf("") }
        val focusRequester = FocusRequester()

        // Keyed on searchQuery, so each new query builds a fresh derived state that runs
        // filterProviders against the providers value captured at that point.
        val filteredProviders by remember(searchQuery) {
            derivedStateOf { filterProviders(providers, searchQuery) }
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = CenterHorizontally
        ) {
            SearchProviderInput(
                query = searchQuery,
                onQueryChanged = { searchQuery = it },
                focusRequester = focusRequester
            )
            Spacer(Modifier.height(AppColors.horizontalPadding()))
            // A null provider list draws nothing below the search field. An empty list still draws
            // an empty, styled LazyColumn.
            filteredProviders?.let { list ->
                ProvidersList(
                    providers = list,
                    selectedProviders = selectedProviders,
                    onProviderSelect = onProviderSelect,
                    listState = lazyListState,
                )
            }
        }
    }

    @Composable
    private fun SearchProviderInput(
        query: String,
        onQueryChanged: (String) -> Unit,
        focusRequester: FocusRequester,
    ) {
        SearchInput(
            query = query,
            modifier = Modifier
                .padding(horizontal = AppColors.horizontalPadding())
                .focusRequester(focusRequester),
            placeholder = TranslationsPrefService.general.searchProvider,
            onValueChange = onQueryChanged
        )
    }

    /**
     * An empty query returns the input list itself. Otherwise it keeps providers whose name
     * contains the query, ignoring case, so "RISE" keeps "Sunrise". Providers with a null name
     * never match a non-empty query, and a null input stays null.
     */
    private fun filterProviders(
        providers: List<FilterItemEntity>?,
        searchQuery: String,
    ): List<FilterItemEntity>? {
        return if (searchQuery.isNotEmpty()) {
            providers?.filter { provider ->
                provider.name?.contains(searchQuery, ignoreCase = true) == true
            }
        } else {
            providers
        }
    }

    @Composable
    private fun ProvidersList(
        providers: List<FilterItemEntity>,
        selectedProviders: List<Long>?,
        onProviderSelect: (id: Long, isSelected: Boolean) -> Unit,
        listState: LazyListState
    ) {
        // Only the top corners are rounded, so the list looks attached to whatever sits below it.
        val clipShape = RoundedCornerShape(
            topStart = AppColors.cornerRadius(),
            topEnd = AppColors.cornerRadius(),
        )

        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppColors.horizontalPadding())
                .clip(clipShape)
                .background(AppTheme.colors.background),
            contentPadding = PaddingValues(vertical = AppColors.verticalPadding),
            verticalArrangement = Arrangement.spacedBy(AppColors.spacing()),
        ) {
            buildLazyList(
                providers = providers,
                selectedProviders = selectedProviders,
                onProviderSelect = onProviderSelect
            )
        }
    }

    /**
     * Runs as a LazyListScope extension, so it only registers item content and draws nothing
     * itself.
     */
    private fun LazyListScope.buildLazyList(
        providers: List<FilterItemEntity>,
        selectedProviders: List<Long>?,
        onProviderSelect: (id: Long, isSelected: Boolean) -> Unit,
    ) {
        // A row is checked only when its id is in selectedProviders. A null selection leaves every
        // row unchecked.
        itemsIndexed(providers) { index, provider ->
            ProviderItem(
                provider = provider,
                isSelected = selectedProviders?.contains(provider.id) == true,
                onProviderSelect = onProviderSelect
            )

            // Draws dividers only between rows. For three providers, dividers follow index 0 and 1
            // but not the last row at index 2.
            if (index < providers.size - 1) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppColors.spacing()),
                    thickness = 1.dp,
                    color = AppTheme.colors.divider
                )
            }
        }
    }

    /**
     * A null name shows as empty text. A null count passes a null subtitle. Toggling sends the
     * provider's id with the new checked value and leaves the row's state to the caller.
     */
    @Composable
    fun ProviderItem(
        provider: FilterItemEntity,
        isSelected: Boolean,
        onProviderSelect: (id: Long, isSelected: Boolean) -> Unit
    ) {
        CheckBoxWithText(
            text = provider.name ?: "",
            modifier = Modifier
                .padding(horizontal = AppColors.horizontalPadding())
                .fillMaxWidth(),
            subtitle = provider.count?.toString(),
            checked = isSelected,
            onCheckedChange = { selected ->
                onProviderSelect(provider.id, selected)
            }
        )
    }
}
