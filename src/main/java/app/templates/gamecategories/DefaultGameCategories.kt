/*
 * Draws game categories as a horizontally scrolling row of tab items on the surface-container
 * background. Render passes the caller's list, selected position and click callback to the private
 * CategoriesTabRow, which holds its own scroll state and may animate it to the selected tab. No
 * selection is stored here: a click only reports the CategoryEntity, so the highlight moves only
 * when the caller passes a new selectedId.
 */
package app.templates.gamecategories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import badge.LabelBadge
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import app.ui.tabs.VerticalTabItem

class DefaultGameCategories : GameCategories {
    @Composable
    override fun Render(
        data: List<CategoryEntity>,
        modifier: Modifier,
        isLbc: Boolean,
        selectedId: Int,
        requestFocusOnSelected: Boolean,
        onCategoryClick: (CategoryEntity) -> Unit
    ) {
        // Categories appear in the order of data, with no filtering or sorting here.
        CategoriesTabRow(
            modifier = modifier.fillMaxWidth(),
            categories = data,
            selectedId = selectedId,
            requestFocusOnSelected = requestFocusOnSelected,
            onClick = onCategoryClick
        )
    }

    @Composable
    private fun CategoriesTabRow(
        categories: List<CategoryEntity>,
        modifier: Modifier = Modifier,
        selectedId: Int = 0,
        requestFocusOnSelected: Boolean = false,
        onClick: (CategoryEntity) -> Unit = {}
    ) {
        // The scroll state is remembered across recompositions, so the offset survives list or
        // selection changes until the effect below moves it.
        val listState: LazyListState = rememberLazyListState()
        // Only scroll when the selected tab is beyond the first visible ones
        LaunchedEffect(selectedId, requestFocusOnSelected) {
            // The effect restarts whenever either key changes and cancels a scroll still running.
            // For example, selectedId 3 or 4 never scrolls; selectedId 7 with the flag true
            // animates item 7 into view, and 7 with the flag false leaves the offset alone.
            if (requestFocusOnSelected && selectedId > 4) {
                listState.animateScrollToItem(selectedId)
            }
        }
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainer
                ),
            verticalAlignment = Alignment.CenterVertically,
            state = listState
        ) {
            // The index here is the position in categories, not a field of CategoryEntity, so
            // selectedId must be a list position.
            itemsIndexed(categories) { index, category ->
                val isSelected = selectedId == index

                // A tab is selected by its position, so the tab at index selectedId gets the
                // highlight.
                VerticalTabItem(
                    modifier = Modifier,
                    title = category.name,
                    iconUrl = category.iconUrl,
                    isSelected = isSelected,
                    indicator = { LabelBadge(category.badgeType, it) },
                    onClick = { onClick(category) }
                )
            }
        }
    }
}
