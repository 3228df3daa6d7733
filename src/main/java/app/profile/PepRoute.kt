/*
 * Renders a chooser for the account's pep value. The options and selection come from the
 * personal-info view model, and the title comes from TranslationsPrefService. Selecting an item
 * stores it through model.onPepChanged and then calls function, which also serves as back.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.authentication.base.BaseChooserScreen
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.prefs.TranslationsPrefService

class PepRoute(
    private val model: PersonalInfoViewModel,
    private val function: () -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val options = model.pepOptions

        val cur = TranslationsPrefService.account.pep
        val selected = model.selectedPep

        // Remembered with model and function as keys, so a new lambda is built only when either
        // key changes.
        val onSelect =
            remember(model, function) { { item: ChooserItemEntity ->
                selectPep(model, function, item)
            } }

        BaseChooserScreen(
            title = cur,
            items = options,
            selectedItem = selected,
            onItemSelect = onSelect,
            onBackClick = function
        )
    }

    private fun selectPep(
        model: PersonalInfoViewModel,
        function: () -> Unit,
        item: ChooserItemEntity
    ) {
        // The selection is stored before function is invoked, so the value is saved before the
        // screen is left.
        model.onPepChanged(item)
        function()
    }
}
