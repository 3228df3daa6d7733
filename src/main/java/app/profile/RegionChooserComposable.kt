/*
 * Shows the region list from model.regionOptions with model.selectedRegion marked and the
 * registration region label as its title. A pick goes to onRegionSelected and then closes the
 * chooser, while back closes it with no change.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.prefs.TranslationsPrefService

@OptIn(ExperimentalAnimationApi::class)
class RegionChooserComposable(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The title comes from the registration translations rather than the account ones the
        // gender chooser uses, and no search field is requested.
        BaseChooserScreen(
            items = model.regionOptions,
            selectedItem = model.selectedRegion,
            title = TranslationsPrefService.registration.region,
            onItemSelect = { selected ->
                model.onRegionSelected(selected)
                onBack()
            },
            onBackClick = onBack
        )
    }
}
