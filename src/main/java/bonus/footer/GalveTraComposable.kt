package bonus.footer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import feature.bonus.list.CUGalveTraListScreen
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.routing.BonusRoute
import navigation.navigateToRoute
import transition.ContentScope

internal class GalveTraComposable(
    private val model: CUBonusViewModel,
    private val controller: NavHostController,
    private val historyFilterState: MutableState<Boolean>
) {

    @Composable
    fun Content(
        animatedVisibilityScope: ContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The paged history is collected here, so the list follows the model's paging flow.
        val items = model.galveTra.collectAsLazyPagingItems()

        val isFilterEnabled = historyFilterState.value
        // With a filter on, an empty list means no matches rather than no history, so a different
        // empty state is shown.
        val emptyState = if (isFilterEnabled) {
            EmptyState.EmptyGalveTraFilterResults
        } else {
            EmptyState.EmptyGalveTra
        }

        // The selected entity goes under the "bonus" key, which is the name the details
        // destination must read.
        CUGalveTraListScreen(
            items = items,
            emptyState = emptyState,
            hasActiveBonus = model.hasActiveBonus(),
            onReapplyFilter = {
                model.reapplyGalveTraFilter()
            },
            onPauseBonus = { bonusEntity ->
                model.resumeBonus(bonusEntity)
            },
            onItemClicked = { bonusEntity ->
                controller.navigateToRoute(
                    BonusRoute.GalveTraDetails.route,
                    args = bundleOf("bonus" to bonusEntity)
                )
            },
        )
    }
}
