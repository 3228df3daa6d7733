package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.ChooserListRoute

/**
 * Chooser destination for the nationality. The pick is stored on the shared PersonalInfoViewModel
 * before onBack runs; the list is searchable.
 */
class NationalityChooserComposable(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        BaseChooserScreen(
            title = ChooserListRoute.Nationality.title,
            items = model.nationalityOptions,
            selectedItem = model.selectedNationality,
            showSearch = true,
            onItemSelect = { selected ->
                model.onNationalityChanged(selected)
                onBack()
            },
            onBackClick = onBack
        )
    }
}
