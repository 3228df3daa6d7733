/*
 * Opens one news article as a navigation destination. It builds the article's address from route
 * arguments, the configured origin and the saved language code, then passes it to
 * ArticleDetailsScreen; back, all-articles and article taps are handled by MoreActivity.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.articles2.ArticleDetailsScreen
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.Config

class NewsDestination(private val activity: MoreActivity, private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        renderNews(scope, backStackEntry)
    }

    @Composable
    fun renderNews(
        @Suppress("unused") scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val articleName = backStackEntry.arguments?.getString("url").orEmpty()
        val articleCategory = backStackEntry.arguments?.getString("category").orEmpty()
        // The "url" argument holds only the last path segment. With category "sport" and url
        // "final", the address is the origin, then the language code, then "/news/sport/final"; a
        // missing argument leaves an empty segment, as in "/news//final".
        val articleUrl =
            "${Config.originUrl}${activity.sharedPrefs.languageCode}/news/$articleCategory/$articleName"

        ArticleDetailsScreen(
            url = articleUrl,
            onBack = { activity.navigateBack(navController) },
            onAllArticlesClick = {
                activity.navigateTo(
                    navigateAction = NavigateAction.OpenNews()
                )
            },
            onArticleClick = activity::openNewsDetails
        )
    }
}
