package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.routing.ChooserListRoute
import androidx.compose.animation.AnimatedContentScope as b_2

internal class RegionsScreenContent(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        channel: b_2,
        entry: NavBackStackEntry,
    ) {
        val regions = fragment.registrationViewModel.regions
        val selected = fragment.registrationViewModel.selectedRegion
        // The region is stored in the view model before controller.popBackStack() runs. Back only pops
        // the chooser, so leaving without picking keeps the previously selected region.
        BaseChooserScreen(title = ChooserListRoute.Regions.title, items = regions, selectedItem = selected, onItemSelect = { item ->
            fragment.registrationViewModel.selectRegion(item)
            controller.popBackStack()
        }, onBackClick = { controller.popBackStack() })
    }
}
