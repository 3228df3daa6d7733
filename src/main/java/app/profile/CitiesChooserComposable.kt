/*
 * Shows a searchable city list from the shared PersonalInfoViewModel, with model.selectedCity
 * marked as the current choice. Picking an item stores it with onCityChanged and then leaves
 * through onBack, while the back button leaves without changing the city.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.ChooserListRoute

@OptIn(ExperimentalAnimationApi::class)
class CitiesChooserComposable(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Unlike the region and gender choosers, this one sets showSearch to true and takes its
        // title from ChooserListRoute.Cities.
        BaseChooserScreen(
            items = model.cityOptions,
            selectedItem = model.selectedCity,
            title = ChooserListRoute.Cities.title,
            showSearch = true,
            onItemSelect = { selected ->
                model.onCityChanged(selected)
                onBack()
            },
            onBackClick = onBack
        )
    }
}
