/*
 * Renders a chooser for the account language. The options and current selection come from the
 * personal-info view model, and the title comes from TranslationsPrefService. A pick is written to
 * the model and then function runs; the same function also handles back.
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

class LanguageRoute(
    private val model: PersonalInfoViewModel,
    private val function: () -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val options = model.languageOptions

        val cur = TranslationsPrefService.account.language
        val selected = model.selectedLanguage

        // Because of remember, the item handler stays the same object until model or function is
        // replaced.
        val onSelect =
            remember(model, function) { { item: ChooserItemEntity ->
                selectLanguage(model, function, item)
            } }

        BaseChooserScreen(
            title = cur,
            items = options,
            selectedItem = selected,
            onItemSelect = onSelect,
            onBackClick = function
        )
    }

    private fun selectLanguage(
        model: PersonalInfoViewModel,
        function: () -> Unit,
        item: ChooserItemEntity
    ) {
        // This must come before function(), which is also the exit path, so the chosen language
        // reaches the model first.
        model.onLanguageChanged(item)
        function()
    }
}
