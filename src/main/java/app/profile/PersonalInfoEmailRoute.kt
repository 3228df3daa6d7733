/*
 * Serves as the navigation route body for a searchable chooser over the view model's nationality
 * data. On each composition, invoke reads nationalityOptions and selectedNationality from
 * PersonalInfoViewModel and hands them to BaseChooserScreen, titled with the account's country
 * text. The animation scope and back-stack entry are never read, so this route takes no navigation
 * arguments. All its state lives in the shared model passed in by the caller.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.prefs.TranslationsPrefService

class PersonalInfoEmailRoute(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        val emails = model.nationalityOptions
        val emailDestination = TranslationsPrefService.account.country
        val emailDestinationSelected = model.selectedNationality
        // The chosen nationality is written to the model before onBack runs. Leaving via back without
        // choosing leaves the model unchanged.
        BaseChooserScreen(
            title = emailDestination,
            items = emails,
            selectedItem = emailDestinationSelected,
            onItemSelect = {
                model.onNationalityChanged(it)
                onBack()
            },
            onBackClick = onBack,
            showSearch = true
        )
    }

}
