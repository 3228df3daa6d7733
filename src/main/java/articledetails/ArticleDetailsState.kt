package articledetails

import app.article2.ArticleUiModel

/** One-off events of the article details screen: open another article, or go to the article list. */
sealed interface ArticleDetailsState {
    data object Loading : ArticleDetailsState
    data class Article(val article: ArticleUiModel) : ArticleDetailsState
}
