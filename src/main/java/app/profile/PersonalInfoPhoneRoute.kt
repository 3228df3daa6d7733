/*
 * Serves as the navigation route body for a searchable chooser over citizenship data. invoke reads
 * citizenshipOptions and selectedCitizenship from PersonalInfoViewModel and passes them to
 * BaseChooserScreen under the account's country text. The animation scope and back-stack entry are
 * unused.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.prefs.TranslationsPrefService

class PersonalInfoPhoneRoute(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        // The list and the highlighted value both come straight from the shared
        // PersonalInfoViewModel. Nothing is copied or filtered here, so the chooser shows exactly
        // what the model holds when composed.
        val mobilePhones = model.citizenshipOptions
        val country = TranslationsPrefService.account.country
        val selectedPhones = model.selectedCitizenship
        // The chosen citizenship is written to the model before onBack runs. Leaving via back without
        // choosing leaves the model unchanged.
        BaseChooserScreen(
            title = country,
            items = mobilePhones,
            selectedItem = selectedPhones,
            onItemSelect = {
                model.onCitizenshipChanged(it)
                onBack()
            },
            onBackClick = onBack,
            showSearch = true
        )
    }

}
