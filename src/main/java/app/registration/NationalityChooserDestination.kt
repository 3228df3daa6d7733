/*
 * Shows a searchable list for picking nationality during registration and stores the pick in the
 * registration view model that the fragment holds. The list is the same nationalityOptions used by
 * the citizenship chooser, but the selection shown and set here is the nationality one. A pick
 * records a form field, pops the chooser and then calls setNationality, while back only pops.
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
 * Destination class for Nationality Chooser screen.
 * Delegates composables to clean private methods.
 */
class NationalityChooserDestination(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    fun NationalitiesContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        // The items come from nationalityOptions, and the selection comes from
        // selectedNationality.
        val nationalities = fragment.registrationViewModel.nationalityOptions
        val title = ChooserListRoute.Nationality.title

        BaseChooserScreen(
            title = title,
            items = nationalities,
            selectedItem = fragment.registrationViewModel.selectedNationality,
            showSearch = true,
            onItemSelect = { item -> selectNationality(item) },
            onBackClick = { navigateBack() }
        )
    }

    private fun selectNationality(item: ChooserItemEntity) {
        // Records the pick under the key "NationalityId", with the name for display and the id as
        // a string. The third argument is always true.
        fragment.registrationViewModel.updateFieldData(
            NavigationItem("NationalityId", item.name, true, item.id.toString())
        )
        // The pop comes before setNationality, in the same order as the citizenship and country
        // choosers.
        controller.popBackStack()
        fragment.registrationViewModel.setNationality(item)
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
