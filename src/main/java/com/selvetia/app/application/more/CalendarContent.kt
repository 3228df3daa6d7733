/*
 * Hosts the casino calendar screen inside MoreActivity's navigation graph and turns the screen's
 * callbacks into activity navigation. The calendar id and name come from the back stack entry's
 * arguments. Back presses go through MoreActivity.scheduleBackCheckOf. Every other callback,
 * including both promotion clicks, goes to activity.navigate with the same NavHostController
 * passed along.
 */
package com.selvetia.app.application.more

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.calendar.CasinoCalendarScreen

internal class CalendarContent(
    private val activity: MoreActivity,
    private val controller: NavHostController,
) {

    @Composable
    fun compose(transitionScope: TransitionScope, entry: NavBackStackEntry) {
        // calendarId is null only when the entry has no arguments at all; if arguments exist but
        // lack the key, Bundle.getInt yields 0, so the screen receives 0L. calendarName is null
        // whenever either the key or the arguments are absent.
        CasinoCalendarScreen(
            modifier = Modifier.fillMaxSize(),
            calendarId = entry.arguments?.getInt("casinoCalendarId")?.toLong(),
            calendarName = entry.arguments?.getString("casinoCalendarName"),
            onBack = { navigateBack(activity, controller) },
            onNavigateAction = {
                navigateTo(
                    activity = activity,
                    controller = controller,
                    action = it
                )
            },
            onPromotionPrimaryClick = { openPromotionLink(activity, controller, it) },
            onPromotionSecondaryClick = { openPromotionUrl(activity, controller, it) },
        )
    }

    private fun navigateBack(activity: MoreActivity, controller: NavHostController) {
        MoreActivity.scheduleBackCheckOf(activity, controller)
    }

    private fun navigateTo(activity: MoreActivity, controller: NavHostController, action: NavigateAction) {
        activity.navigate(action, navController = controller)
    }

    /**
     * The primary click follows the promotion's buttonLinkAction, whereas the secondary click
     * below follows its navigateAction.
     */
    private fun openPromotionLink(activity: MoreActivity, controller: NavHostController, promo: PromotionEntity) {
        activity.navigate(promo.buttonLinkAction, navController = controller)
    }

    private fun openPromotionUrl(activity: MoreActivity, controller: NavHostController, promo: PromotionEntity) {
        activity.navigate(promo.navigateAction, navController = controller)
    }

}
