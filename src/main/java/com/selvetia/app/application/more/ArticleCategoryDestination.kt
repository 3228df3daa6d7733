/*
 * Renders the same category article list as ArticleCategoryAltDestination, line for line. The
 * graph invokes the instance directly as composable content, and back navigation reuses the
 * NavHostController passed in at construction.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.articles.ArticlesScreen

class ArticleCategoryDestination(private val activity: MoreActivity, private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        renderArticleCategory(scope, backStackEntry)
    }

    @Composable
    fun renderArticleCategory(
        @Suppress("unused") scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A route without a "category" argument gives an empty category, not null.
        val articleCategory = backStackEntry.arguments?.getString("category").orEmpty()
        ArticlesScreen(
            category = articleCategory,
            onBack = { activity.navigateBack(navController) },
            onArticleClick = activity::openNewsDetails
        )
    }
}
