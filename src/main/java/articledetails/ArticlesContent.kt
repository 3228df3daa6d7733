package articledetails

import app.article2.ArticleUiModel
import kotlinx.collections.immutable.ImmutableList

/** The latest articles shown under an article. */
data class ArticlesContent(val articles: ImmutableList<ArticleUiModel>)
