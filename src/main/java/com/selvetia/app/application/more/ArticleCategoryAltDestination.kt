/*
 * Shows the article list for one category as a navigation destination. The class is itself the
 * composable content lambda, so the graph calls invoke, which passes straight to the render
 * method; back and article taps go to MoreActivity.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.articles.ArticlesScreen

class ArticleCategoryAltDestination(private val activity: MoreActivity, private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        renderArticleCategoryAlt(scope, backStackEntry)
    }

    @Composable
    fun renderArticleCategoryAlt(
        @Suppress("unused") scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing arguments bundle or category key becomes an empty string, so ArticlesScreen
        // always gets a non-null category.
        val articleCategory = backStackEntry.arguments?.getString("category").orEmpty()
        ArticlesScreen(
            category = articleCategory,
            onBack = { activity.navigateBack(navController) },
            onArticleClick = activity::openNewsDetails
        )
    }
}
