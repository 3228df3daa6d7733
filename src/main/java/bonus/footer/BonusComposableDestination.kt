package bonus.footer

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import bonuslist.BonusListScreen
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.routing.BonusRoute
import navigation.navigateToRoute

/**
 * Destination content for one bonus family. It matches the navigation composable signature, so an
 * instance can be passed in as the destination body.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class BonusComposableDestination(
    private val family: BonusFamily,
    private val model: CUBonusViewModel,
    private val sharedTransitionScope: SharedTransitionScope,
    private val context: Context,
    private val navController: NavHostController,
    private val detailsState: State<Any>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
{
    @Composable
    override fun invoke(composableScope: AnimatedContentScope, navBackStack: NavBackStackEntry) {
        BonusScreenComposable(composableScope,navBackStack)
    }

    @Composable
    private fun BonusScreenComposable(composableScope: AnimatedContentScope, navBackStack: NavBackStackEntry) {
        // Keyed on family, so it reruns only when the family changes. Only Casino applies a family
        // filter on entry; other families keep the current filter.
        LaunchedEffect(family) {
            if (family == BonusFamily.Casino) {
                model.filterByFamily(family)
            }
        }
        BonusListScreen(
            sharedTransitionScope = sharedTransitionScope,
            bonus = model.walletStateFlow.collectAsLazyPagingItems(),
            details = getDetailsState(detailsState),
            composableScope = composableScope,
            emptyState = if (model.bonusFilterParams.isEmpty()) {
                EmptyState.EmptyBonus
            } else {
                EmptyState.EmptyBonusFilterResults
            },
            family = model.bonusFilterParams.family,
            onRefresh = model::reapplyBonusFilter,
            onBonusSelected = model::resumeBonus,
            onBonusInfoClick = { bonusEntity ->
                pauseBonus(context, model, bonusEntity)
            },
            onBonusCancel = { bonusEntity ->
                selectBonusEntity(model, bonusEntity)
            },
            onBonusFavoriteClick = { activeBonus ->
                activateBonus(model, context, activeBonus)
            },
            onBonusPlayClick = { bonusEntity ->
                cancelBonus(model, context, bonusEntity)
            },
            onBonusDetails = { bonusEntity ->
                navController.navigateToRoute(
                    route = BonusRoute.CUBonusDetails.route,
                    args = bundleOf("bonus" to bonusEntity)
                )
            },
            onFamilySelected = { selectedFamily ->
                model.filterByFamily(selectedFamily)
            },
            onFilterVisibleChange = { isFilterVisible ->
                model.changeWalletState(isFilterVisible)
            }
        )
    }
}
