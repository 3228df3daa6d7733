package com.selvetia.casino.feature.articles

import com.selvetia.casino.feature.articles.contract.ArticleData
import com.selvetia.casino.feature.articles.contract.ArticlesEffect
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each effect to the screen's callback. NavigateToArticle passes its article to
 * onArticleClick.
 */
internal class ArticleEffectCollector(
    private val onArticleClick: (ArticleData) -> Unit
) : FlowCollector<ArticlesEffect> {
    override suspend fun emit(value: ArticlesEffect) {
        when (value) {
            is ArticlesEffect.NavigateToArticle -> onArticleClick(value.article)
        }
    }
}
