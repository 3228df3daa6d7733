package app.registration

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.routing.ChooserListRoute
import androidx.compose.animation.AnimatedContentScope as b_2

internal class GenderScreenContent(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) : Function4<b_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        channel: b_2,
        entry: NavBackStackEntry,
        history: Composer,
        area: Int
    ) {
        val items = fragment.viewModel.genders
        val selected = fragment.viewModel.selectedGender
        // The gender is stored in the view model before controller.g0() runs. Back only calls
        // g0(), so leaving without picking keeps the previously selected gender.
        BaseChooserScreen(title = ChooserListRoute.Gender.title, items = items, selectedItem = selected, onItemSelected = { item ->
            fragment.viewModel.selectGender(item)
            controller.g0()
        }, onBack = { controller.g0() })
    }
}
