/*
 * Shows an information detail page built from a parcelable stored in the back stack entry's
 * arguments, and routes its link and back callbacks. A clicked link is first resolved to a
 * navigation action. Unresolved links, plain url actions and profile pages open in the web view
 * route with the header hidden, and every other action goes to the activity. Back pops the entry
 * with a result keyed by the same argument name.
 */
package com.selvetia.app.application.more

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.information.detail.InformationDetailData
import com.selvetia.casino.routing.NavigationMenuRoute
import app.util4.navigateToRoute
import app.util4.popBackStackWithResult
import information.detail.InformationDetailScreen
import app.navigation3.DeepLinkResolver

internal class InfoDetailRouteContent(
    private val activity: MoreActivity,
    private val controller: NavHostController
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        backStackEntry: NavBackStackEntry
    ) {
        // Reads the InformationDetailData stored under the infoDetailData key. The typed
        // getParcelable overload exists only from Android 13 on, so older releases use the
        // deprecated untyped call followed by a safe cast. Missing arguments, a missing key or a
        // value of another type all give null data.
        val infoDetail = backStackEntry.arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    "infoDetailData",
                    InformationDetailData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("infoDetailData") as? InformationDetailData
            }
        }

        InformationDetailScreen(
            onLinkClick = { url, title ->
                openMenuUrl(
                    activity = activity,
                    navController = controller,
                    url = url,
                    title = title,
                )
            },
            onBackClick = { popInfoDetail(controller) },
            data = infoDetail
        )
    }

    private fun openMenuUrl(
        activity: MoreActivity,
        navController: NavHostController,
        url: String,
        title: String
    ) {
        val action = DeepLinkResolver.resolveNavigation(url)
        if (
            action == NavigateAction.Nothing ||
            action is NavigateAction.OpenUrl ||
            action is NavigateAction.OpenProfilePage
        ) {
            navController.navigateToRoute(
                route = NavigationMenuRoute.WebViewMenuData.route,
                args = bundleOf(
                    "url" to "$url?hideHeader=true",
                    "title" to title
                )
            )
        } else activity.performAction(action)
    }

    private fun popInfoDetail(
        navController: NavHostController
    ) = navController.popBackStackWithResult("infoDetailData")
}
