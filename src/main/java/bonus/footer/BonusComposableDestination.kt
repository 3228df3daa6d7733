/*
 * Serves as the content of a navigation destination, where invoking it with the animation scope
 * and back stack entry renders the bonus list screen inside the shared transition scope. The view
 * model supplies the paged bonuses, the wallet state and the filter params. List events either
 * call back into the model, navigate to the details route with the bonus in a bundle, or go to the
 * callbacks the host passed in. For the Casino family, the model is filtered by that family when
 * the screen enters composition.
 */
package bonus.footer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import feature.bonus.list.CUBonusListScreen
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.routing.BonusRoute
import app.util4.navigateToRoute

/**
 * Implements the composable function type, so an instance can be passed directly where a
 * destination content lambda taking AnimatedContentScope and NavBackStackEntry is expected.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class BonusComposableDestination(
    private val family: BonusFamily,
    private val model: CUBonusViewModel,
    private val sharedTransitionScope: SharedTransitionScope,
    private val navController: NavHostController,
    private val onActivateBonus: (BonusEntity) -> Unit,
    private val onCancelBonus: (BonusEntity) -> Unit,
    private val onPauseBonus: (BonusEntity) -> Unit,
    private val onBonusClick: (BonusEntity) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
{
    @Composable
    override fun invoke(composableScope: AnimatedContentScope, navBackStack: NavBackStackEntry) {
        BonusScreenComposable(composableScope,navBackStack)
    }

    @Composable
    private fun BonusScreenComposable(composableScope: AnimatedContentScope, navBackStack: NavBackStackEntry) {
        // The key is the family, which is fixed for each instance, so this runs once each time the
        // screen enters composition. Families other than Casino keep whatever filter the model
        // already holds.
        LaunchedEffect(family) {
            if (family == BonusFamily.Casino) {
                model.filterByFamily(family)
            }
        }
        // collectAsState recomposes this screen whenever the model's wallet UI state emits a new
        // value.
        val walletState by model.uiStateFlowPublic.collectAsState()
        sharedTransitionScope.CUBonusListScreen(
            bonuses = model.bonusPages.collectAsLazyPagingItems(),
            clientZenleRelState = walletState,
            animatedVisibilityScope = composableScope,
            emptyState = if (model.bonusFilterParams.isDefault) {
                // The default filter gives the plain empty-bonus message, which tells the user
                // they have no bonuses at all.
                EmptyState.EmptyBonus
            } else {
                // Any non-default filter gives the message for empty filter results.
                EmptyState.EmptyBonusFilterResults
            },
            bonusFamily = model.bonusFilterParams.family,
            onRefresh = { model.reapplyBonusFilter() },
            onBonusClick = { bonusEntity: BonusEntity -> model.resumeBonus(bonusEntity) },
            onBonusRequired = onPauseBonus,
            onFamilySelected = onBonusClick,
            onBonusActivated = onActivateBonus,
            onBonusRemoved = onCancelBonus,
            onBonusDetails = { bonusEntity: BonusEntity ->
                navController.navigateToRoute(
                    route = BonusRoute.CUBonusDetails.route,
                    args = bundleOf("bonus" to bonusEntity)
                )
            },
            onRetry = { selectedFamily: BonusFamily ->
                model.filterByFamily(selectedFamily)
            },
            onSwitchCheckedChange = { isFilterVisible: Boolean ->
                model.changeWalletState(isFilterVisible)
            }
        )
    }
}
