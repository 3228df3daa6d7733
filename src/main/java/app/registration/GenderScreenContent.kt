package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.routing.ChooserListRoute
import androidx.compose.animation.AnimatedContentScope as b_2

internal class GenderScreenContent(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        channel: b_2,
        entry: NavBackStackEntry,
    ) {
        val items = fragment.registrationViewModel.genderOptions
        val selected = fragment.registrationViewModel.selectedGender
        // The gender is stored in the view model before controller.popBackStack() runs. Back only pops
        // the chooser, so leaving without picking keeps the previously selected gender.
        BaseChooserScreen(title = ChooserListRoute.Gender.title, items = items, selectedItem = selected, onItemSelect = { item ->
            fragment.registrationViewModel.selectGender(item)
            controller.popBackStack()
        }, onBackClick = { controller.popBackStack() })
    }
}
