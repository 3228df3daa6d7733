/*
 * Shows a single news article built from the back stack entry's url and category arguments, with
 * callbacks that open the news list, open another article, or go back.
 */
package com.selvetia.app.application.more

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.article2.ArticleUiModel
import app.articles2.ArticleDetailsScreen
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.Config

internal class NewsContent(
    private val activity: MoreActivity,
    private val controller: NavHostController,
) {

    @Composable
    fun compose(transitionScope: TransitionScope, entry: NavBackStackEntry) {
        val url = entry.arguments?.getString("url") ?: ""
        val category = entry.arguments?.getString("category") ?: ""
        // No separator is inserted after Config.originUrl. For language code "en", category
        // "sports" and url "match-report", the result is Config.originUrl +
        // "en/news/sports/match-report". A missing argument leaves an empty segment, for example
        // "en/news//".
        val originUrl = Config.originUrl + activity.sharedPrefs.languageCode + "/news/" + category + "/" + url

        ArticleDetailsScreen(
            url = originUrl,
            onAllArticlesClick = ::openNews,
            onArticleClick = { openArticle(it) },
            onBack = { navigateBack(activity, controller) }
        )
    }

    private fun openNews() {
        activity.navigate(NavigateAction.OpenNews())
    }

    private fun openArticle(it: ArticleUiModel) {
        MoreActivity.openNewsDetailsOf(activity, it)
    }

    private fun navigateBack(activity: MoreActivity, controller: NavHostController) {
        MoreActivity.scheduleBackCheckOf(activity, controller)
    }
}
