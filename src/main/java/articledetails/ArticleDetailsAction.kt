package articledetails

import app.article2.ArticleUiModel
import mvi.Action

/** What the article details screen asks its view model for. */
sealed interface ArticleDetailsAction : Action {
    data class ArticleSelected(val article: ArticleUiModel) : ArticleDetailsAction
    data object Load : ArticleDetailsAction
}
