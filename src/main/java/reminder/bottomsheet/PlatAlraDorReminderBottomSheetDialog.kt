package reminder.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.MutableLiveData
import com.selvetia.casino.feature.garririo.universal.alrador.reminder.viewmodel.PlatAlraDorReminderViewModel
import com.selvetia.data.shared.UserState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lifecycle.rememberOnResumeState
import alrador.reminder.content.alraDorReminderBottomSheetContent
import theme.AppTheme

/**
 * Bottom sheet dialog that shows the Reality Check reminder.
 *
 * This dialog displays reminders about responsible gaming and provides
 * navigation to the full Reality Check history screen.
 */
class PlatAlraDorReminderBottomSheetDialog : ComposeDialogFragment() {

    /**
     * Callback invoked after the dialog is dismissed to open the Reality Check history.
     */
    var onHistoryClick: () -> Unit = { }

    val mExpanded = MutableLiveData(true)

    @Composable
    override fun ComposeFragmentView() {
        // State for bottom sheet expanded/collapsed state
        val expanded by mExpanded.observeAsState(initial = true)
        val viewModel: PlatAlraDorReminderViewModel = hiltViewModel()
        val state by viewModel.uiState.collectAsState()

        // Reload the reminder when the resume state turns true
        val onResumeState = rememberOnResumeState()
        // The effect restarts whenever the resume value changes and loads only when it is true,
        // including on first composition if already resumed.
        LaunchedEffect(onResumeState.value) {
            if (onResumeState.value) viewModel.loadReminder()
        }

        // onResetClick dismisses before calling onHistoryClick, and onVisibilityChange reloads the
        // reminder the same way a resume does.
        alraDorReminderBottomSheetContent(
            modifier = Modifier
                .background(
                    AppTheme.colors.surface,
                    RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                )
                .fillMaxWidth(),
            state = state,
            onCloseClick = { dismiss() },
            onVisibilityChange = { viewModel.loadReminder() },
            onLogout = {
                UserState.logoutUser(true)
                dismiss()
            },
            onResetClick = {
                dismiss()
                onHistoryClick()
            },
            onContinue = { dismiss() },
            expanded = expanded
        )
    }

    /**
     * Configures the bottom sheet behavior after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is registered before setup so any state change made during setup also
        // reaches mExpanded.
        super.onViewCreated(view, savedInstanceState)

        // Track the expanded state of the bottom sheet
        addBottomSheetCallback()

        // Set up bottom sheet behavior
        setupBottomSheetBehavior()
    }

    /**
     * Expands the bottom sheet and configures its behavior.
     */
    private fun setupBottomSheetBehavior() {
        (dialog as BottomSheetDialog?)?.let { bottomSheetDialog ->
            val sheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.d(BottomSheetBehavior.STATE_EXPANDED)
            behavior.Y0(false)
            behavior.R0(true)
        }
    }

    /**
     * Adds a callback to track the bottom sheet's expanded state.
     */
    private fun addBottomSheetCallback() {
        // With no dialog or sheet view nothing is registered and mExpanded keeps its initial true.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        behavior?.e0(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every state other than STATE_EXPANDED, including dragging and settling, posts
                // false.
                mExpanded.postValue(newState == BottomSheetBehavior.STATE_EXPANDED)
            }
        })
    }

    companion object {

        /**
         * Shows the Reality Check Reminder Bottom Sheet Dialog.
         *
         * @param fragmentManager The fragment manager to manage dialog transactions
         * @param onHistoryClick Callback that opens the Reality Check history
         */
        fun show(
            fragmentManager: FragmentManager,
            onHistoryClick: () -> Unit
        ) {
            // Any IllegalStateException from the lookup or the commit is only logged, so the
            // dialog is then not shown and the caller is not told.
            try {
                var fragment = findExisting(fragmentManager)
                if (fragment == null) {
                    fragment = createFragment(onHistoryClick)
                    makeCancelable(fragment)
                    commitFragment(fragmentManager, fragment)
                    return
                }
                // An instance already under the tag is kept, so its onHistoryClick stays the one
                // from the first show and the new callback is dropped.
                refresh(fragment)
            } catch (e: IllegalStateException) {
                logError(e)
            }
        }

        private fun findExisting(fragmentManager: FragmentManager): PlatAlraDorReminderBottomSheetDialog? {
            // The tag is the class's simpleName; commitFragment must add with the same tag or this
            // lookup never finds the shown dialog.
            return fragmentManager.findFragmentByTag(PlatAlraDorReminderBottomSheetDialog::class.simpleName)
                    as? PlatAlraDorReminderBottomSheetDialog
        }

        private fun createFragment(onHistoryClick: () -> Unit) =
            PlatAlraDorReminderBottomSheetDialog().apply {
                // The callback is set only on this new instance and not saved in arguments, so an
                // instance the system recreates falls back to the empty default.
                this.onHistoryClick = onHistoryClick
            }

        private fun makeCancelable(fragment: PlatAlraDorReminderBottomSheetDialog) {
            // Back press and touches outside the sheet dismiss the dialog.
            fragment.isCancelable = true
        }

        private fun commitFragment(
            fragmentManager: FragmentManager,
            fragment: PlatAlraDorReminderBottomSheetDialog
        ) {
            fragmentManager.q()
                .add(fragment, PlatAlraDorReminderBottomSheetDialog::class.simpleName)
                .j()
        }

        private fun refresh(fragment: PlatAlraDorReminderBottomSheetDialog) {
            // An already shown dialog is left as it is.
        }

        private fun logError(e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
