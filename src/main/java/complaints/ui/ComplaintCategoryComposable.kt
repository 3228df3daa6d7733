/*
 * Renders the complaint-category picker as a chooser screen over the shared ComplaintsState,
 * taking the options from complaintCategory and the highlighted entry from
 * currentChosenComplaintCategory. Choosing an item records it through setCategory and then pops
 * the back stack. Back only pops, so the earlier choice, or null, stays in place.
 */
package complaints.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.authentication.base.BaseChooserScreen
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.feature.complaints.ComplaintsViewModel
import com.selvetia.data.prefs.TranslationsPrefService

internal class ComplaintCategoryComposable(
    private val model: ComplaintsViewModel,
    private val controller: NavHostController,
    private val state: State<ComplaintsState>,
) {
    @Composable
    fun renderCategoryList(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val title = TranslationsPrefService.forms.complaintCategory
        val items = state.value.complaintCategory
        val selected = state.value.currentChosenComplaintCategory
        // The category is stored before popping, so it is already set when the screen beneath this
        // one is shown again.
        val onItemSelected: (ChooserItemEntity) -> Unit = { item ->
            selectCategory(model, controller, item)
        }
        val onBack: () -> Unit = {
            navigateBack(controller)
        }

        BaseChooserScreen(
            title = title,
            items = items,
            selectedItem = selected,
            onItemSelect = onItemSelected,
            onBackClick = onBack,
        )
    }

    private fun selectCategory(
        model: ComplaintsViewModel,
        controller: NavHostController,
        item: ChooserItemEntity,
    ) {
        model.setCategory(item)
        controller.popBackStack()
    }

    private fun navigateBack(controller: NavHostController) {
        controller.popBackStack()
    }
}
