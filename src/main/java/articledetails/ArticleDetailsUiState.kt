package articledetails

import mvi.ViewState

/** The article details screen's state: nothing loaded yet, the latest articles, or an error. */
sealed interface ArticleDetailsUiState : ViewState {
    data object Default : ArticleDetailsUiState
    data class Articles(val state: ArticlesContent) : ArticleDetailsUiState
    data class Error(val message: String) : ArticleDetailsUiState
}
