package app.article

import app.article2.ArticleCategoryUiModel
import app.article2.ArticleUiModel
import mvi.Action

/** What the articles list reports: a category chip or an article card was tapped. */
sealed interface ArticleAction : Action {
    data class CategoryClicked(val region: ArticleCategoryUiModel) : ArticleAction
    data class ArticleClicked(val article: ArticleUiModel) : ArticleAction
}
