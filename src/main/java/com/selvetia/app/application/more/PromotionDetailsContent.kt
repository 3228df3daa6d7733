package com.selvetia.app.application.more

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import transition.TransitionScope
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import promotions.PromotionsScreen

internal class PromotionDetailsContent(
    private val activity: MoreActivity,
    private val controller: NavHostController,
) {

    @Composable
    fun compose(transitionScope: TransitionScope, entry: NavBackStackEntry) {
        PromotionsScreen(
            promotionType = activity.intent.extras?.getLong("promotionType", -1L) ?: -1L,
            promotionId = activity.intent.extras?.getLong("promotionId"),
            promotionLink = activity.intent.extras?.getString("promotionLink"),
            isStatic = true,
            onItemSelect = { openPromotionLink(activity, controller, it) },
            onItemSelect2 = { openPromotionUrl(activity, controller, it) },
            onBackClick = { navigateBack(activity, controller) }
        )
    }

    /**
     * Button taps follow buttonLinkAction, and item taps follow navigateAction.
     */
    private fun openPromotionLink(activity: MoreActivity, controller: NavHostController, promo: PromotionEntity) {
        activity.navigate(promo.buttonLinkAction, navController = controller)
    }

    private fun openPromotionUrl(activity: MoreActivity, controller: NavHostController, promo: PromotionEntity) {
        activity.navigate(promo.navigateAction, navController = controller)
    }

    private fun navigateBack(activity: MoreActivity, controller: NavHostController) {
        MoreActivity.scheduleBackCheckOf(activity, controller)
    }

}
