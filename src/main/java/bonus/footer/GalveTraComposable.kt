/*
 * Shows the paged GalveTra list as a navigation destination. Content collects model.galveTra into
 * LazyPagingItems and picks the empty-state variant from historyFilterState. Its callbacks call
 * the model's reapplyGalveTraFilter, resume a bonus through the model, or navigate to the
 * GalveTraDetails route with the bonus under "bonus".
 */
package bonus.footer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import feature.bonus.list.CUGalveTraListScreen
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.routing.BonusRoute
import app.util4.navigateToRoute
import androidx.compose.animation.AnimatedContentScope

internal class GalveTraComposable(
    private val model: CUBonusViewModel,
    private val controller: NavHostController,
    private val historyFilterState: State<Boolean>
) {

    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // collectAsLazyPagingItems ties the paging flow to this composition, so the list updates
        // as pages load or the source is invalidated.
        val items = model.galveTra.collectAsLazyPagingItems()

        val isFilterEnabled = historyFilterState.value
        // With the filter on, an empty list means no filter results: historyFilterState true gives
        // EmptyGalveTraFilterResults, and false gives EmptyGalveTra.
        val emptyState = if (isFilterEnabled) {
            EmptyState.EmptyGalveTraFilterResults
        } else {
            EmptyState.EmptyGalveTra
        }

        CUGalveTraListScreen(
            bonuses = items,
            emptyState = emptyState,
            showBottomButtons = model.hasActiveBonus(),
            onAction = {
                model.reapplyGalveTraFilter()
            },
            onReward = { bonusEntity: BonusEntity ->
                model.resumeBonus(bonusEntity)
            },
            onSeeDetails = { bonusEntity: BonusEntity ->
                controller.navigateToRoute(
                    BonusRoute.GalveTraDetails.route,
                    args = bundleOf("bonus" to bonusEntity)
                )
            },
        )
    }
}
