/*
 * Shows the information menu and turns its callbacks into navigation. A rights link opens the web
 * view route. Live support opens the information detail route and carries a parcelable holding the
 * title, the base url and the menu items. The logo asks the activity to schedule a back check of
 * the controller. What is stored here under infoDetailData is what the detail route reads back
 * from its arguments.
 */
package com.selvetia.app.application.more

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.information.detail.InformationDetailData
import com.selvetia.casino.routing.NavigationMenuRoute
import app.util4.navigateToRoute
import app.information.InformationScreen

internal class MenuWebRouteContent(
    private val controller: NavHostController,
    private val activity: MoreActivity,
) {
    @Composable
    fun AnimatedContentScope.renderContent(backStackEntry: NavBackStackEntry) {
        InformationScreen(
            onGoToKnowYourRights = { url, title ->
                openWebView(
                    navController = controller,
                    url = url,
                    title = title,
                )
            },
            onConnectWithLiveSupport = { title, baseUrl, menuItems ->
                openInfoDetail(
                    navController = controller,
                    title = title,
                    route = baseUrl,
                    items = menuItems
                )
            },
            onLogoClick = { returnToMore(activity, controller) }
        )
    }

    private fun openWebView(
        navController: NavHostController,
        url: String,
        title: String
    ) {
        // Uri.Builder adds hideHeader=true as a real query parameter, so a url that already has a
        // query has it joined with an ampersand. For example, page?a=1 becomes
        // page?a=1&hideHeader=true.
        val updatedUrl = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("hideHeader", "true")
            .build()

        navController.navigateToRoute(
            route = NavigationMenuRoute.WebViewMenuData.route,
            args = bundleOf(
                "url" to updatedUrl.toString(),
                "title" to title
            )
        )
    }

    private fun openInfoDetail(
        navController: NavHostController,
        title: String,
        route: String,
        items: List<String>
    ) = navController.navigateToRoute(
        route = NavigationMenuRoute.InformationDetail.route,
        args = bundleOf(
            "infoDetailData" to InformationDetailData(
                title = title,
                baseUrl = route
            ).apply {
                // items is assigned in apply because the constructor call here takes only the
                // title and the base url.
                this.items = items
            }
        )
    )

    private fun returnToMore(
        activity: MoreActivity,
        navController: NavHostController
    ) = activity.scheduleBackCheckOf(navController)
}
