/*
 * Shows a titled, full-screen list of ChooserItemEntity rows inside baseSettingsScreen, with an
 * optional search field and single selection. A local search query feeds a remembered filtered
 * list. A local highlighted item starts from selectedItem and changes on each row click, before
 * onItemSelect is called. The toolbar back action and the system back gesture both go to
 * onBackClick.
 */
package app.authentication.base

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selvetia.data.prefs.TranslationsPrefService
import kotlin.text.startsWith
import app.settings.model.ChooserItemEntity
import ui.search.SearchInput
import ui.settings.baseSettingsScreen
import app.promo.AppColors

@Composable
fun BaseChooserScreen(
    title: String,
    items: List<ChooserItemEntity>,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    selectedItem: ChooserItemEntity? = null,
    isSelectable: Boolean = true,
    showSearch: Boolean = false,
    onItemSelect: (ChooserItemEntity) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // This is keyed on selectedItem. When the caller passes a different value, the highlight
    // resets to it. Otherwise the item from the last click stays highlighted across
    // recompositions.
    var currentSelectedItem by remember(selectedItem) { mutableStateOf(selectedItem) }
    var searchQuery by remember { mutableStateOf("") }
    // The context is read here because getString for nameResId runs inside the filter lambda,
    // outside composable scope.
    val context = LocalContext.current

    // While this screen is composed, it takes the system back gesture and sends it to the same
    // callback as the toolbar back button.
    BackHandler {
        onBackClick()
    }

    baseSettingsScreen(
        title = title,
        showBackButton = showBackButton,
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        onBack = onBackClick,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(horizontal = AppColors.spacing()),
        ) {
            // With search hidden, the query stays empty, so the full items list is shown.
            if (showSearch) {
                SearchInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppColors.bottomSpacing()),
                    placeholder = TranslationsPrefService.general.search,
                    query = searchQuery,
                    onValueChange = { query ->
                        searchQuery = query
                    }
                )
            }

            // The list is rebuilt when searchQuery or items changes. A blank query such as three
            // spaces returns items unchanged. A non-blank query is not trimmed, so " ge" matches
            // only names starting with a space.
            val filteredItems by remember(searchQuery, items) {
                derivedStateOf {
                    if (searchQuery.isBlank()) {
                        items
                    } else {
                        // Matches against the localized name, falling back to the plain name
                        items.filter { item ->
                            val startFilter = item.nameResId?.let { context.getString(it) }
                                ?: item.name
                                ?: ""
                            // This is a prefix match that ignores case: "ge" keeps "German" but
                            // drops "Portuguese". An item with no resource and no name becomes "",
                            // which never matches a non-blank query.
                            startFilter.startsWith(searchQuery, true)
                        }
                    }
                }
            }

            // Rows are 1 dp apart. isLastItem is checked against the filtered list, so the last
            // visible result is marked even when it is not last in items. With isSelectable false,
            // no row is highlighted.
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = AppColors.spacing())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Selection compares ids, not instances. A click stores the item locally before
                // notifying the caller, so the highlight shows even if selectedItem stays
                // unchanged.
                items(filteredItems) { item ->
                    ChooserItemRow(
                        item = item,
                        isSelected =
                            isSelectable && currentSelectedItem?.idString == item.idString,
                        isLastItem = item == filteredItems.last(),
                        isSelectable = isSelectable,
                        onClick = {
                            currentSelectedItem = item
                            onItemSelect(item)
                        }
                    )
                }
            }
        }
    }
}
