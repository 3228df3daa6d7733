package app.article

import immutable.list.b_2

/**
 * Both collections hold untyped, nullable elements, so callers must cast them.
 */
data class ArticleData(
    val highlightedArticles: b_2<Any?>,
    val categories: b_2<Any?>
)
