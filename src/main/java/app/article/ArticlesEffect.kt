package app.article

import app.article2.ArticleUiModel

/** One-time effects of the articles list. */
sealed interface ArticlesEffect {
    data class OpenArticle(val article: ArticleUiModel) : ArticlesEffect
}
