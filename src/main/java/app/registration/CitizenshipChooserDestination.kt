/*
 * Shows a searchable list for picking citizenship during registration and stores the pick in the
 * registration view model that the fragment holds. CitizenshipContent reads the options and the
 * current selection from that view model and passes them to BaseChooserScreen. It sends the pick
 * callback to selectCitizenship and the back callback to navigateBack. A pick records a form
 * field, pops the chooser off the back stack and then stores the item, while going back only pops.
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
 * Destination class for Citizenship Chooser screen.
 * Delegates composables to clean private methods.
 */
class CitizenshipChooserDestination(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    fun CitizenshipContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        // Citizenship is picked from the same nationalityOptions list, but the selection comes from
        // selectedCitizenship.
        val nationalities = fragment.registrationViewModel.nationalityOptions
        val title = ChooserListRoute.Citizenship.title

        BaseChooserScreen(
            title = title,
            items = nationalities,
            selectedItem = fragment.registrationViewModel.selectedCitizenship,
            showSearch = true,
            onItemSelect = { item -> selectCitizenship(item) },
            onBackClick = { navigateBack() }
        )
    }

    private fun selectCitizenship(item: ChooserItemEntity) {
        // The field is written under the literal key "Citizenship", with the item's name for
        // display and its id turned into a string. The third argument is always true.
        fragment.registrationViewModel.updateFieldData(
            NavigationItem("Citizenship", item.name, true, item.id.toString())
        )
        // The stack is popped before setCitizenship runs, so this chooser has already left the
        // stack when the view model receives the item.
        controller.popBackStack()
        fragment.registrationViewModel.setCitizenship(item)
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
