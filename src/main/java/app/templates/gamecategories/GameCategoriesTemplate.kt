/*
 * Draws a horizontally scrolling row of category tabs, one per CategoryEntity, and highlights the
 * tab whose position equals selectedIndex. Render passes the list and callbacks to
 * CategoriesTabRow, which owns the scroll state and builds the items through buildCategoryItems. A
 * tap sends the tapped entity back through onCategoryClick.
 */
package app.templates.gamecategories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.promo.AppColors
import app.ui.tabs.VerticalTabItem
import badge.LabelBadge
import com.selvetia.casino.domain.entity.categories.CategoryEntity

internal class GameCategoriesTemplate : GameCategories {

    @Composable
    override fun Render(
        data: List<CategoryEntity>,
        modifier: Modifier,
        isVisible: Boolean,
        selectedIndex: Int,
        scrollToSelected: Boolean,
        onCategoryClick: (CategoryEntity) -> Unit
    ) {
        CategoriesTabRow(
            categories = data,
            modifier = modifier.fillMaxWidth(),
            selectedIndex = selectedIndex,
            scrollToSelected = scrollToSelected,
            onCategoryClick = onCategoryClick
        )
    }

    @Composable
    private fun CategoriesTabRow(
        categories: List<CategoryEntity>,
        modifier: Modifier = Modifier,
        selectedIndex: Int = 0,
        scrollToSelected: Boolean = false,
        onCategoryClick: (CategoryEntity) -> Unit = {}
    ) {
        // The state is remembered across recompositions and shared by the effect and the LazyRow,
        // so the animated scroll moves the row that is on screen.
        val listState = rememberLazyListState()

        // The effect restarts whenever selectedIndex or scrollToSelected changes, which cancels
        // any scroll still running. For example, selectedIndex 6 with scrollToSelected true brings
        // tab 6 to the start of the row, while selectedIndex 3 leaves the scroll position
        // unchanged.
        LaunchedEffect(
            selectedIndex,
            scrollToSelected,
        ) {
            // Only scroll when the selected category lies past index 4.
            if (scrollToSelected && selectedIndex > 4) {
                listState.animateScrollToItem(selectedIndex)
            }
        }

        // The horizontal content padding insets only the first and last tabs, while spacedBy puts
        // the same gap between neighbouring tabs.
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppColors.spacingMedium),
            state = listState,
            contentPadding = PaddingValues(horizontal = AppColors.spacingMedium),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            buildCategoryItems(
                categories = categories,
                selectedIndex = selectedIndex,
                onCategoryClick = onCategoryClick
            )
        }
    }

    private fun LazyListScope.buildCategoryItems(
        categories: List<CategoryEntity>,
        selectedIndex: Int,
        onCategoryClick: (CategoryEntity) -> Unit
    ) {
        // Items are keyed by item id, so ids must be unique within the list. Selection is still
        // matched by position, so after a reorder the highlight goes to whichever tab now sits at
        // selectedIndex.
        itemsIndexed(
            items = categories,
            key = { idx, item -> item.id },
            contentType = { idx, item -> null },
        ) { idx, item ->
            VerticalTabItem(
                title = item.name,
                iconUrl = item.iconUrl,
                isSelected = idx == selectedIndex,
                indicator = { LabelBadge(item.badgeType, it) },
                onClick = remember(onCategoryClick, item) { { onCategoryClick(item) } },
            )
        }
    }
}
