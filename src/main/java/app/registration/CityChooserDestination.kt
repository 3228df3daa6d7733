/*
 * Shows a searchable city list during registration and stores the user's pick in the registration
 * view model reached through the fragment. CitiesContent passes that view model's cities and
 * current selection to BaseChooserScreen. Both the pick callback and the back callback end by
 * popping this screen off the NavHostController's back stack.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.authentication.base.BaseChooserScreen
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.routing.ChooserListRoute

/**
 * Destination class for City Chooser screen.
 * Delegates composables to clean private methods.
 */
class CityChooserDestination(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    fun CitiesContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        val cities = fragment.registrationViewModel.cities
        val selected = fragment.registrationViewModel.selectedCity
        val title = ChooserListRoute.Cities.title

        BaseChooserScreen(
            title = title,
            items = cities,
            selectedItem = selected,
            showSearch = true,
            onItemSelect = { item -> selectCity(item) },
            onBackClick = { navigateBack() }
        )
    }

    private fun selectCity(item: ChooserItemEntity) {
        // Unlike the citizenship, country and nationality choosers, this one writes no
        // NavigationItem. setCity receives the item and runs before the pop, not after it.
        fragment.registrationViewModel.setCity(item)
        controller.popBackStack()
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
