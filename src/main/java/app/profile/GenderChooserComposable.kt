/*
 * Shows the gender list from model.genderOptions with model.selectedGender marked, titled from the
 * account translations. A pick is handed to onGenderChanged before onBack closes the chooser, so
 * the change is requested before the previous screen returns. Back closes it with no change.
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
class GenderChooserComposable(
    private val model: PersonalInfoViewModel,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // No showSearch argument is passed, so this list takes BaseChooserScreen's default for it,
        // unlike the cities chooser.
        BaseChooserScreen(
            title = TranslationsPrefService.account.gender,
            items = model.genderOptions,
            selectedItem = model.selectedGender,
            onItemSelect = { selected ->
            model.onGenderChanged(selected)
            onBack()
            },
            onBackClick = {
                onBack()

            }
        )

    }
}
