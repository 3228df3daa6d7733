/*
 * Shows promotion highlights inside a nested navigation graph whose start route is the list and
 * whose second route is a promotion's detail. Tapping a promotion goes straight to the caller's
 * onPromotionSelected. The secondary action either passes the promotion's detailedInfoLink to the
 * host activity or opens the detail route. The promotion travels to the detail route in a bundle
 * under the key "promotionData", which that route reads back. The view model passed in here is
 * shared by both routes, so a claim made on the detail screen reloads the highlights that the list
 * shows.
 */
package feature.promotions.highlights

import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.feature.promotions.details.PromotionsDetailScreen
import com.selvetia.casino.routing.PromotionsRoute
import app.extensions.addRouteWithTransitions
import app.extensions.getHostActivity
import app.util4.navigateToRoute
import com.selvetia.casino.feature.promotions.highlights.PromotionHighlightViewModel
import com.selvetia.data.configs.BuildConfigApp

@Composable
fun PromotionsHighlightsScreen(
    modifier: Modifier = Modifier,
    model: PromotionHighlightViewModel = viewModel(),
    onPromotionSelected: ((PromotionEntity) -> Unit)? = null,
    onPromotionOpened: ((PromotionEntity) -> Unit)? = null,
    onAction: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // The controller is remembered so it outlives recomposition, and it belongs to this NavHost
    // alone, so navigation inside it never touches an outer back stack.
    val nestedController = rememberNavController()

    NavHost(
        navController = nestedController,
        startDestination = PromotionsRoute.PromotionsHighlightsRoute.route,
        modifier = modifier,
        builder = {
            addHighlightsNavGraph(
                model = model,
                onPromotionSelected = onPromotionSelected,
                context = context,
                nestedController = nestedController,
                onAction = onAction,
                onPromotionOpened = onPromotionOpened
            )
        }
    )
}

private fun NavGraphBuilder.addHighlightsNavGraph(
    model: PromotionHighlightViewModel,
    onPromotionSelected: ((PromotionEntity) -> Unit)?,
    context: Context,
    nestedController: NavHostController,
    onAction: (() -> Unit)?,
    onPromotionOpened: ((PromotionEntity) -> Unit)?
) {
    // This is the start route, so it must match the startDestination given to NavHost above.
    composable(route = PromotionsRoute.PromotionsHighlightsRoute.route) {
        PromotionsHighlightsListScreen(
            model = model,
            onPromotionClick = {
                onPromotionSelected?.invoke(it)
            },
            onPromotionSecondary = { data ->
                if (!data.detailedInfoLink.isNullOrEmpty()) {
                    // When there is no host activity the result is null and the tap does nothing;
                    // a non-empty link never falls through to the detail route.
                    context.getHostActivity()?.let { host ->
                        host.onActionEvent(host.resolveAction(data.detailedInfoLink.orEmpty(), null, null), null, null)
                    }
                } else {
                    if (BuildConfigApp.IS_NEW_PLAT) {
                        if (!data.detailedInfo.isNullOrEmpty()) {
                            nestedController.navigateToDetail(data)
                        } else {
                            nestedController.navigateToDetail(data)
                        }
                    } else {
                        nestedController.navigateToDetail(data)
                    }
                }
            },
            onViewAll = {
                onAction?.invoke()
            }
        )
    }

    addRouteWithTransitions(
        route = PromotionsRoute.PromotionsDetailRoute.route
    ) {
        // The key must match the one written in navigateToDetail; a missing bundle, a missing key
        // or a value of another type all give null.
        val data = it.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable is used; older versions use the untyped call
                // plus a safe cast, so a wrong type gives null instead of throwing.
                bundle.getParcelable("promotionData", PromotionEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("promotionData") as? PromotionEntity
            }
        }

        // With null data the route composes nothing, so the user sees an empty screen rather than
        // a crash.
        if (data != null) {
            PromotionsDetailScreen(
                promotion = data,
                onEntityClick = { onPromotionSelected?.invoke(it) },
                onInfoClick = { onPromotionOpened?.invoke(it) },
                onClaimId = { model.loadHighlights() },
                onBack = { nestedController.navigateUp() }
            )
        }
    }
}

/**
 * Packs the entity into a bundle under "promotionData", the same key the detail route reads.
 */
private fun NavHostController.navigateToDetail(entity: PromotionEntity) {
    navigateToRoute(
        route = PromotionsRoute.PromotionsDetailRoute.route,
        args = bundleOf("promotionData" to entity)
    )
}
