package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.ChooserListRoute

/**
 * Chooser destination for the citizenship. The pick is stored on the shared PersonalInfoViewModel
 * before onBack runs; the list is searchable.
 */
class CitizenshipChooserComposable(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        BaseChooserScreen(
            title = ChooserListRoute.Citizenship.title,
            items = model.citizenshipOptions,
            selectedItem = model.selectedCitizenship,
            showSearch = true,
            onItemSelect = { selected ->
                model.onCitizenshipChanged(selected)
                onBack()
            },
            onBackClick = onBack
        )
    }
}
