/*
 * Builds a fixed-column grid of paged articles. It starts with two full-width rows from the
 * caller, a header and then the categories, followed by a content section chosen from the paging
 * refresh state. While refreshing, that section is a single shimmer placeholder. With no items it
 * is an empty-results message. Otherwise it is one ArticleCard per loaded item, and a tap is
 * forwarded as ArticleAction.ArticleClicked.
 */
package articles.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.article.ArticleAction
import app.article2.ArticleUiModel
import app.promo.AppColors
import effects.shimmerEffect

@Composable
fun ArticlesLazyVerticalGrid(
    data: LazyPagingItems<ArticleUiModel>,
    modifier: Modifier = Modifier,
    columns: Int = 2,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(vertical = AppColors.horizontalPadding()),
    headerHorizontalPagerContent: @Composable () -> Unit,
    categoriesContent: @Composable () -> Unit,
    onAction: (ArticleAction) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
    ) {
        addGridItems(
            data = data,
            onAction = onAction,
            categoriesContent = categoriesContent,
            headerContent = headerHorizontalPagerContent,
            scope = this
        )
    }
}

/**
 * Int.hashCode() returns the value itself, so a key equals its index. For example, whatever
 * article sits at index 3 gets key 3, which ties keys to positions rather than to articles.
 */
private fun itemKeyOf(position: Int): Any {
    return position.hashCode()
}

private fun addGridItems(
    data: LazyPagingItems<ArticleUiModel>,
    onAction: (ArticleAction) -> Unit,
    headerContent: @Composable () -> Unit,
    categoriesContent: @Composable () -> Unit,
    scope: LazyGridScope,
) = with(scope) {

    // The string keys and content types keep these fixed rows apart from the numeric article keys
    // and from article cells when items are recycled.
    item(
        key = "horizontal_pager_content",
        span = ::headerSpan,
        contentType = "horizontal_pager_content"
    ) {
        headerContent()
    }

    item(
        key = "categories_content",
        span = ::categoriesSpan,
        contentType = "categories_content"
    ) {
        categoriesContent()
    }

    addContentItems(
        scope = this,
        data = data,
        onAction = onAction
    )
}

/**
 * Each of these span functions returns the space left on the current line. Each such item either
 * starts the grid or follows another full-width item, so it always begins a fresh line and takes
 * every column, e.g. 2 of 2.
 */
private fun headerSpan(scope: LazyGridItemSpanScope): GridItemSpan {
    return GridItemSpan(scope.maxCurrentLineSpan)
}

private fun categoriesSpan(scope: LazyGridItemSpanScope): GridItemSpan {
    return GridItemSpan(scope.maxCurrentLineSpan)
}

private fun loadingSpan(scope: LazyGridItemSpanScope): GridItemSpan {
    return GridItemSpan(scope.maxCurrentLineSpan)
}

private fun emptySpan(scope: LazyGridItemSpanScope): GridItemSpan {
    return GridItemSpan(scope.maxCurrentLineSpan)
}

private fun addContentItems(
    scope: LazyGridScope,
    data: LazyPagingItems<ArticleUiModel>,
    onAction: (ArticleAction) -> Unit,
) = with(scope) {

    // Only the refresh state is checked, so append and prepend loading never change this section.
    when (data.loadState.refresh) {
        LoadState.Loading -> {
            item(
                key = "grid_loading",
                span = ::loadingSpan,
                contentType = "grid_loading"
            ) {
                articleItemLambda.invoke()
            }
            // Ends the with block early, so neither the empty message nor any cards are added
            // while a refresh is in progress.
            return@with
        }

        else -> Unit
    }

    // Reached when refresh is NotLoading or Error, so a failed first load with no items also shows
    // the empty message.
    if (data.itemCount == 0) {
        item(
            key = "grid_empty_content",
            span = ::emptySpan,
            contentType = "grid_empty_content"
        ) {
            emptyNewsLambda.invoke()
        }
        return@with
    }

    items(
        key = ::itemKeyOf,
        count = data.itemCount
    ) { index ->

        /**
         * If the index is even, start padding of AppColors.horizontalPadding() to be applied,
         * padding to end otherwise
         * */
        val padding = if (index % 2 == 0) {
            Modifier.padding(start = AppColors.horizontalPadding())
        } else {
            Modifier.padding(end = AppColors.horizontalPadding())
        }

        // A slot not yet loaded returns null and renders nothing while still taking a grid cell.
        // Reading by index also tells paging which position is in view, which can trigger the next
        // page load.
        val item = data[index]

        if (item != null) {
            ArticleCard(
                modifier = padding,
                data = item,
                onClick = {
                    onAction(
                        ArticleAction.ArticleClicked(article = item)
                    )
                }
            )
        }

    }

}

/**
 * The loading placeholder is a full-width column holding a 350dp shimmering box with a 50dp gap
 * beneath it.
 */
private val articleItemLambda = @Composable {
    Column(
        modifier = Modifier
            .padding(top = AppColors.horizontalPadding())
            .fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .size(350.dp)
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(50.dp))

    }

}

/**
 * Shown as the single content row when a finished refresh yields zero items.
 */
private val emptyNewsLambda = @Composable {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(text = "No records found for search")
    }
}
