/*
 * Shows promotions as a nested navigation graph with a list destination and a detail destination,
 * both driven by one view model's state. On entry, and whenever the category id changes, it asks
 * the view model to load categories. A positive promotion id triggers a detail load, and a promo
 * code is matched to a promotion once categories exist. Whenever the state exposes promotion
 * details, or an opened list item has no external link, the promotion goes into a bundle under
 * "promotionData" and the detail route is pushed. The detail destination reads that bundle back
 * from its back stack entry arguments.
 */
package promotions

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.extensions.addRouteWithTransitions
import app.extensions.getHostActivity
import app.util4.navigateToRoute
import app.ui.button.IconButton
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.feature.promotions.PromotionViewModel
import com.selvetia.casino.feature.promotions.details.PromotionsDetailScreen
import com.selvetia.casino.routing.PromotionsRoute
import com.selvetia.data.configs.BuildConfigApp

@Composable
fun PromotionsScreen(
    modifier: Modifier = Modifier,
    promotionsCategoryId: Long = -1L,
    promotionId: Long? = null,
    promoCode: String? = null,
    uiModel: PromotionViewModel = hiltViewModel(),
    onPromotionItemClick: (PromotionEntity) -> Unit = {},
    onPromotionDetailsClick: (PromotionEntity) -> Unit = {},
    isMain: Boolean = false,
    onPromoCodeSeeAllClick: () -> Unit = {},
    navigationButton: IconButton.NavigationButton = IconButton.NavigationButton(
        onClick = onPromoCodeSeeAllClick
    ),
) {
    val context = LocalContext.current
    // Collecting with the view model's initial state gives the first frame a value before the flow
    // emits.
    val uiState: PromotionUiState by uiModel.uiState.collectAsState(uiModel.initialState)
    // Every navigation call in this file goes to this remembered nested controller, not to any
    // outer host.
    val nestedNavController: NavHostController = rememberNavController()

    // Categories are a key so that the lookup runs again once they arrive, which covers a promo
    // code given before loading finishes.
    LaunchedEffect(
        promoCode,
        uiState.categories,
        promotionsCategoryId
    ) {
        if (!promoCode.isNullOrEmpty()) {
            // The lookup runs only when categories are loaded and the category id is still the
            // default -1.
            if (uiState.categories.isNotEmpty() && promotionsCategoryId == -1L) {
                // If no promotion matches the code, nothing happens.
                uiModel.findPromotionByLink(promoCode)?.let {
                    nestedNavController.navigateToPromotionDetails(it)
                }
            }
        }
    }

    LaunchedEffect(
        uiModel,
        promotionsCategoryId
    ) {
        // Keyed on the view model and the category id, so this runs on entry and again only when
        // one of them changes; -1 is passed through unchanged.
        uiModel.loadCategories(promotionsCategoryId)
    }

    LaunchedEffect(promotionId) {
        // Null, zero and negative ids are ignored.
        if (promotionId != null && promotionId > 0) {
            uiModel.loadPromotionDetails(promotionId = promotionId)
        }
    }

    // Each new non-null details value pushes the detail route; a value equal to the previous key
    // does not restart the effect.
    LaunchedEffect(uiState.promotionDetails) {
        uiState.promotionDetails?.let {
            nestedNavController.navigateToPromotionDetails(data = it)
        }
    }

    NavHost(
        navController = nestedNavController,
        startDestination = PromotionsRoute.PromotionsMainRoute.route,
    ) {
        // The list is the start destination, so it is shown first and sits under any detail entry
        // on the back stack.
        composable(PromotionsRoute.PromotionsMainRoute.route) {
            PromotionsListScreen(
                state = uiState,
                promotionList = uiState.promotions,
                modifier = modifier.fillMaxSize(),
                onCategoryClick = { category: PromotionCategoryEntity, index: Int ->
                    uiModel.selectCategory(category.id, index)
                },
                onPromotionAction = { promotion: PromotionEntity ->
                    uiModel.onPromoCodeActionClick(
                        promotion.title,
                        promoCodeId = promotion.id
                    )
                    onPromotionItemClick(promotion)
                },
                onPromotionOpen = { promotion: PromotionEntity ->
                    if (promotion.detailedInfoLink.isNullOrEmpty().not()) {
                        // A non-empty detailed info link takes precedence and goes to the host
                        // activity to resolve and dispatch; if the context has no host activity,
                        // the click does nothing.
                        context.getHostActivity()?.let { host ->
                            host.onActionEvent(host.resolveAction(promotion.detailedInfoLink.orEmpty(), null, null), null, null)
                        }
                    } else {
                        // With this flag set, a promotion opens details only when it has detailed
                        // info text; with it unset, details always open.
                        if (BuildConfigApp.IS_NEW_PLAT) {
                            if (promotion.detailedInfo.isNullOrEmpty()
                                    .not()
                            ) nestedNavController.navigateToPromotionDetails(data = promotion)
                        } else {
                            nestedNavController.navigateToPromotionDetails(data = promotion)
                        }
                    }
                },
                onToolbarActionClick = { uiModel.onLogoClick() },
                onAccountActionClick = { uiModel.navigateToProfile() },
                onIgnoreId = { promotionId: Long ->
                    uiModel.joinCampaign(
                        promotionId,
                    )
                },
                onBack = onPromoCodeSeeAllClick,
                action = navigationButton
            )
        }

        // The route string must match the one navigateToPromotionDetails passes, or the pushed
        // bundle never reaches this destination.
        addRouteWithTransitions(
            route = PromotionsRoute.PromotionsDetailRoute.route,
        ) { backStackEntry ->
            val arguments = backStackEntry.arguments
            // Missing arguments yield null data.
            val data: PromotionEntity? = if (arguments != null) {
                // The typed getParcelable overload exists only from API 33 on.
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("promotionData", PromotionEntity::class.java)
                } else {
                    // Reads a plain Parcelable and safe-casts it, so a value of another type gives
                    // null instead of throwing.
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("promotionData") as? PromotionEntity
                }
            } else {
                null
            }
            // Without data this destination draws nothing, so reaching the route without the
            // bundle shows an empty screen.
            if (data != null) {
                PromotionsDetailScreen(
                    promotion = data,
                    modifier = Modifier.fillMaxSize(),
                    onEntityClick = { promotion: PromotionEntity ->
                        uiModel.onPromoCodeSeeAll(
                            promotion.title,
                            promoCodeId = promotion.id
                        )
                        onPromotionItemClick(promotion)
                    },
                    onInfoClick = { promotion: PromotionEntity ->
                        uiModel.onPromoCodeSeeAll(
                            promotion.title,
                            promoCodeId = promotion.id
                        )
                        onPromotionDetailsClick(promotion)
                    },
                    onClaimId = { uiModel.reselectCategory() },
                    onBack = { nestedNavController.popBackStack() }
                )
            }
        }
    }
}

/**
 * Puts the promotion under the same "promotionData" key the detail destination reads, so the two
 * keys must change together.
 */
private fun NavHostController.navigateToPromotionDetails(data: PromotionEntity) {
    val promoData = data
    val bundle = bundleOf(
        "promotionData" to promoData
    )
    this.navigateToRoute(
        PromotionsRoute.PromotionsDetailRoute.route,
        bundle
    )
}
