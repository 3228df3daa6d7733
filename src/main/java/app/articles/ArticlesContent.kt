/*
 * Renders the articles screen from two sources: paged article models and non-paged ArticleData
 * holding highlighted articles and categories. When both are empty it shows a placeholder.
 * Otherwise a grid shows an optional highlighted pager and category row above the paged items, and
 * every child sends user actions to the same onAction callback.
 */
package app.articles

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.article.ArticleAction
import app.article.ArticleData
import app.article2.ArticleUiModel
import app.casino.lobby.NoResultView
import app.promo.AppColors
import articles.widget.ArticleCategories
import articles.widget.ArticlesLazyVerticalGrid
import articles.widget.HighlightedArticlesHorizontalPager
import com.selvetia.casino.domain.enums.EmptyState

@Composable
fun ArticlesContent(
    data: ArticleData,
    articles: LazyPagingItems<ArticleUiModel>,
    modifier: Modifier = Modifier,
    onAction: (ArticleAction) -> Unit,
) {
    // Nothing to show at all: render the empty-news placeholder
    if (articles.itemCount == 0 && data.highlightedArticles.isEmpty()) {
        // itemCount only counts items already loaded, so this branch also shows before the first
        // page arrives if there are no highlights.
        NoResultView(EmptyState.EmptyNews, modifier.fillMaxSize())
    } else {
        // Both slot lambdas are always passed, and each slot checks its own list, so an empty list
        // just emits nothing inside the grid.
        ArticlesLazyVerticalGrid(
            data = articles,
            modifier = modifier.fillMaxSize(),
            headerHorizontalPagerContent = {
                if (data.highlightedArticles.isNotEmpty()) {
                    HighlightedArticlesHorizontalPager(
                        data.highlightedArticles,
                        onAction = onAction
                    )
                }
            },
            categoriesContent = {
                if (data.categories.isNotEmpty()) {
                    // A fresh Modifier is used here instead of the caller's, so categories get
                    // only vertical padding and not fillMaxSize.
                    ArticleCategories(
                        data.categories,
                        Modifier
                            .padding(vertical = AppColors.verticalPadding),
                        onAction
                    )
                }
            },
            onAction = onAction,
        )
    }
}
