package com.selvetia.casino.feature.articles

import app.article.ArticlesEffect
import app.article2.ArticleUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each effect to the screen's callback. OpenArticle passes its article to
 * onArticleClick.
 */
internal class ArticleEffectCollector(
    private val onArticleClick: (ArticleUiModel) -> Unit
) : FlowCollector<ArticlesEffect> {
    override suspend fun emit(value: ArticlesEffect) {
        when (value) {
            is ArticlesEffect.OpenArticle -> onArticleClick(value.article)
        }
    }
}
