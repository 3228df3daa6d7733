/*
 * Renders the reply-method picker as a chooser screen over the shared ComplaintsState, taking the
 * options from replyMethod and the highlighted entry from currentChosenReplyMethod. Choosing an
 * item records it through setReplyMethod and then pops the back stack. Back only pops, so the
 * earlier choice, or null, stays in place.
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

internal class ComplaintReplyComposable(
    private val model: ComplaintsViewModel,
    private val controller: NavHostController,
    private val state: State<ComplaintsState>,
) {
    @Composable
    fun renderReplyMethodList(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val title = TranslationsPrefService.forms.complaintFormReply
        val items = state.value.replyMethod
        val selected = state.value.currentChosenReplyMethod
        // The reply method is stored before popping, so it is already set when the screen beneath
        // this one is shown again.
        val onItemSelected: (ChooserItemEntity) -> Unit = { item ->
            selectReplyMethod(model, controller, item)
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

    private fun selectReplyMethod(
        model: ComplaintsViewModel,
        controller: NavHostController,
        item: ChooserItemEntity,
    ) {
        model.setReplyMethod(item)
        controller.popBackStack()
    }

    private fun navigateBack(controller: NavHostController) {
        controller.popBackStack()
    }
}
