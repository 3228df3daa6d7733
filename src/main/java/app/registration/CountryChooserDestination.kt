/*
 * Shows a searchable country list during registration and stores the pick in the registration view
 * model that the fragment holds. CountriesContent passes that view model's countries and current
 * selection to BaseChooserScreen, and routes the pick and back callbacks to the private methods. A
 * pick records a form field, pops the screen and then sets the country, while back only pops.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.authentication.base.BaseChooserScreen
import app.settings.model.ChooserItemEntity
import app.ui.forms.NavigationItem
import com.selvetia.casino.routing.ChooserListRoute

/**
 * Destination class for Country Chooser screen.
 * Delegates composables to clean private methods.
 */
class CountryChooserDestination(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    fun CountriesContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        val countries = fragment.registrationViewModel.countries
        val title = ChooserListRoute.Countries.title

        BaseChooserScreen(
            title = title,
            items = countries,
            selectedItem = fragment.registrationViewModel.selectedCountry,
            showSearch = true,
            onItemSelect = { item -> selectCountry(item) },
            onBackClick = { navigateBack() }
        )
    }

    private fun selectCountry(item: ChooserItemEntity) {
        // Records the pick under the key "CountryId", with the name for display and the id as a
        // string.
        fragment.registrationViewModel.updateFieldData(
            NavigationItem("CountryId", item.name, true, item.id.toString())
        )
        controller.popBackStack()
        // isResidency is always passed as true, so the country chosen here goes to the view model
        // flagged as residency. As in the citizenship chooser, this call runs after the pop.
        fragment.registrationViewModel.setCountry(item, isResidency = true)
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
