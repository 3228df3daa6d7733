package app.article

import app.article2.ArticleCategoryUiModel
import app.article2.ArticleUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The highlighted articles and the categories shown above the article list.
 */
data class ArticleData(
    val highlightedArticles: ImmutableList<ArticleUiModel>,
    val categories: ImmutableList<ArticleCategoryUiModel>
)
