/*
 * Renders the main promotions screen from MoreActivity's intent extras, with the same keys and
 * callbacks as PromotionDetailsContent. Item clicks navigate to the promotion's buttonLinkAction
 * and details clicks to its navigateAction, each with this NavHostController. The navigation
 * button hands back handling to scheduleBackCheckOf.
 */
package com.selvetia.app.application.more

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import promotions.PromotionsScreen
import app.ui.button.IconButton

internal class PromotionDetailsLinkContent(
    private val activity: MoreActivity,
    private val controller: NavHostController,
) {

    @Composable
    fun compose(transitionScope: TransitionScope, entry: NavBackStackEntry) {
        // promotionsCategoryId defaults to -1 both when extras are null and when the promotionType
        // key is absent. promotionId becomes 0 rather than null if extras exist without
        // promotionId, since Bundle.getLong returns 0 for a missing key.
        PromotionsScreen(
            promotionsCategoryId = activity.intent.extras?.getLong("promotionType", -1L) ?: -1L,
            promotionId = activity.intent.extras?.getLong("promotionId"),
            promoCode = activity.intent.extras?.getString("promotionLink"),
            isMain = true,
            onPromotionItemClick = { openPromotionLink(activity, controller, it) },
            onPromotionDetailsClick = { openPromotionUrl(activity, controller, it) },
            navigationButton = IconButton.NavigationButton(onClick = { navigateBack(activity, controller) })
        )
    }

    private fun openPromotionLink(activity: MoreActivity, controller: NavHostController, promotion: PromotionEntity) {
        activity.navigate(promotion.buttonLinkAction, navController = controller)
    }

    private fun openPromotionUrl(activity: MoreActivity, controller: NavHostController, promotion: PromotionEntity) {
        activity.navigate(promotion.navigateAction, navController = controller)
    }

    private fun navigateBack(activity: MoreActivity, controller: NavHostController) {
        MoreActivity.scheduleBackCheckOf(activity, controller)
    }

}
