package app.state

import app.article.ArticleData
import mvi.ViewState

/** The articles screen's header state: loading, loaded highlights and categories, or an error. */
sealed interface ArticlesState : ViewState {
    data object Initial : ArticlesState
    data class Success(val data: ArticleData) : ArticlesState
    data class Error(val message: String) : ArticlesState
}
