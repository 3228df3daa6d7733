/*
 * Shows onboarding items as a Compose bottom sheet and reports whether the user picked one or
 * simply closed it. Callers go through show, which reuses a sheet already added under the class's
 * simple name, or else builds a new one. A new sheet carries the item ids as an int array in its
 * arguments and the two callbacks in fields. onCreate turns the ids back into OnboardingId values
 * and hands them to the view model. The sheet closes on its own once loading ends with nothing to
 * show.
 */
package app.onboarding

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import base.ComposeBottomSheetFragment
import com.selvetia.app.application.onboarding.bottomsheet.viewmodel.OnBoardingBottomSheetDialogViewModel
import com.selvetia.melbetgh.R
import app.onboarding.content.OnBoardingBottomSheetContent
import app.notifications.models.AppNotification
import app.notifications.models.OnboardingId

@Suppress("unused")
class OnBoardingBottomSheetDialog : ComposeBottomSheetFragment() {

    /**
     * Called after the sheet is dismissed through "try it". These lambdas are kept only in fields,
     * not in arguments, so a fragment recreated by the system has none.
     */
    private var onItemSelected: ((AppNotification) -> Unit)? = null
    /**
     * Fired from onDestroyView, so it runs on any close except "try it", which clears it first.
     */
    private var onClosed: (() -> Unit)? = null
    private val items: MutableList<OnboardingId> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        // Retrieve items from arguments
        items += arguments?.getIntArray(KEY_ONBOARDING_ITEMS)?.map(::findItemById)?.filterNotNull().orEmpty()
    }

    override fun onDestroy() {
        onItemSelected = null
        onClosed = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        onClosed?.invoke()
        super.onDestroyView()
    }

    @Composable
    override fun RenderContent() {
        val viewModel: OnBoardingBottomSheetDialogViewModel = hiltViewModel()
        // Set on every recomposition, so the view model always sees this fragment's list.
        viewModel.items = items
        val state by viewModel.bottomSheetState.collectAsState()
        // None of the asked items has content for this player: the sheet would be empty, so it closes.
        LaunchedEffect(state) {
            // The effect is keyed on state and reruns for each new value. While showLoading is
            // true, an empty list does not close the sheet.
            if (!state.showLoading && state.bottomSheetOnboardingItems.isEmpty()) dismissSheet()
        }
        OnBoardingBottomSheetContent(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            viewModel = viewModel,
            onTryItClick = ::handleItemSelected,
            onContinueClick = ::dismissSheet
        )
    }

    private fun handleItemSelected(item: AppNotification) {
        // Cleared before dismiss so the coming onDestroyView does not also report a plain close.
        onClosed = null
        dismiss()
        onItemSelected?.invoke(item)
    }

    private fun dismissSheet() {
        dismiss()
    }

    companion object {

        private const val KEY_ONBOARDING_ITEMS = "onboarding_item_ids"

        /**
         * Linear search over all entries. Returns null for an unknown id.
         */
        private fun findItemById(id: Int) = OnboardingId.entries.find { it.id == id }

        private fun createWithItems(itemIds: Array<out OnboardingId>) =
            OnBoardingBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    // Only the numeric ids go into the Bundle. onCreate maps them back through
                    // findItemById.
                    putIntArray(KEY_ONBOARDING_ITEMS, itemIds.map(OnboardingId::getId).toIntArray())
                }
            }

        private fun FragmentManager.findExistingSheet(): OnBoardingBottomSheetDialog? {
            val tag = OnBoardingBottomSheetDialog::class.simpleName
            // Matches the tag used in commitSheet.
            return findFragmentByTag(tag) as? OnBoardingBottomSheetDialog
        }

        private fun onExistingSheetFound(existing: OnBoardingBottomSheetDialog) {
            // The sheet is already showing, so it is left as it is
        }

        private fun logError(e: IllegalStateException) {
            e.printStackTrace()
        }

        private fun attachCallbacks(
            sheet: OnBoardingBottomSheetDialog,
            onItemSelected: ((AppNotification) -> Unit)?,
            onClosed: (() -> Unit)?
        ) {
            sheet.onItemSelected = onItemSelected
            sheet.onClosed = onClosed
        }

        private fun FragmentManager.commitSheet(sheet: OnBoardingBottomSheetDialog) {
            beginTransaction()
                .add(sheet, OnBoardingBottomSheetDialog::class.simpleName)
                .commit()
        }

        /**
         * Show bottom sheet, only if not already showing.
         * If it's already shown, do nothing.
         */
        private fun showSheet(
            fragmentManager: FragmentManager,
            onItemSelected: ((AppNotification) -> Unit)?,
            onClosed: (() -> Unit)?,
            vararg itemIds: OnboardingId
        ) {
            try {
                // onExistingSheetFound returns Unit, which is not null, so the elvis branch runs
                // only when no sheet is found. Example: a second show call while a sheet exists
                // leaves it as it is and drops the new callbacks and ids.
                fragmentManager.findExistingSheet()?.let(::onExistingSheetFound)
                    ?: createWithItems(itemIds).also { sheet ->

                        attachCallbacks(sheet, onItemSelected, onClosed)

                        // Callbacks are attached before commit, so they are in place before the
                        // fragment's lifecycle starts.
                        fragmentManager.commitSheet(sheet)
                    }
            } catch (e: IllegalStateException) {
                // An IllegalStateException, such as one from committing after the state is saved,
                // is printed and no sheet is shown.
                logError(e)
            }
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            onItemSelected: ((AppNotification) -> Unit)?,
            onClosed: (() -> Unit)?,
            vararg itemIds: OnboardingId
        ) = showSheet(fragmentManager, onItemSelected, onClosed, *itemIds)
    }
}
