/*
 * Shows a dynamic web view screen for the More menu as a navigation destination, with the toolbar
 * visible. Back is handled by MoreActivity with this destination's NavHostController, and neither
 * the scope nor the back-stack entry is read.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.extensions2.resolveDeepLink
import com.selvetia.casino.feature.briravex.dynamicwebview.DynamicWebViewScreen

class MoreMenuDestination(
    private val activity: MoreActivity,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        renderMoreMenu(scope, backStackEntry)
    }

    @Composable
    fun renderMoreMenu(
        @Suppress("unused") scope: AnimatedContentScope,
        @Suppress("unused") backStackEntry: NavBackStackEntry
    ) {
        DynamicWebViewScreen(
            referringSection = "More menu",
            showToolbar = true,
            onBack = { activity.navigateBack(navController) },
            onCustomLink = { activity.navigateTo(activity.resolveDeepLink(it?.route)) },
            onActionEvent = activity::navigateTo
        )
    }
}
