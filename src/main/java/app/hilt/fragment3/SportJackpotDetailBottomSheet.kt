/*
 * Shows a bottom-sheet fragment whose Compose content is the sport jackpot detail screen. The
 * companion's show adds the sheet to a FragmentManager under the class's simple name as its tag,
 * and adds nothing when a sheet is already registered under that tag. The caller's dismiss
 * callback is stored on the new instance before the add is committed. Calls to dismiss(),
 * including the one the detail screen's listener triggers, run that callback first and then the
 * base dismissal.
 */
package app.hilt.fragment3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.consent2.AppDialogManager
import app.jackpot.sportJackPotDetail
import app.snackbar.SnackBarHost
import com.selvetia.melbetgh.R

class SportJackpotDetailBottomSheet : HiltFragment() {

    /**
     * Defaults to a no-op, so dismiss() still works on an instance that show did not create.
     */
    private var onDismissCallback: () -> Unit = {}

    override fun dismiss() {
        // The callback runs before the base dismissal begins.
        onDismissCallback()
        super.dismiss()
    }

    @Composable
    override fun ComposeFragmentView() {
        // The snackbar host reads the current value of the shared dialog state holder each time
        // the content recomposes.
        val dialogStateFlow = AppDialogManager.stateHolderFlow
        Scaffold(
            content = { paddingValues ->
                sportJackPotDetail(
                    modifier = Modifier.padding(paddingValues),
                    onVisibilityChanged = { isDraggable -> draggable = isDraggable },
                    onSportJackPotDetailListener = { dismiss() }
                )
            },
            snackbarHost = {
                SnackBarHost(data = dialogStateFlow.value)
            },
        )
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        private fun newInstance(): SportJackpotDetailBottomSheet = SportJackpotDetailBottomSheet()

        @JvmStatic
        fun show(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
            // An IllegalStateException from the fragment transaction is caught and printed here
            // rather than passed to the caller.
            try {
                val existingSheet = fragmentManager.findFragmentByTag(SportJackpotDetailBottomSheet::class.simpleName)

                when (existingSheet) {
                    // Already shown: nothing to add
                    is SportJackpotDetailBottomSheet -> Unit
                    else -> {
                        val sportJackPotDetailBottomSheet = newInstance()
                        // The callback has to be set before the add is committed, because
                        // dismiss() reads it.
                        sportJackPotDetailBottomSheet.onDismissCallback = onDismiss
                        fragmentManager.beginTransaction()
                            .add(sportJackPotDetailBottomSheet, SportJackpotDetailBottomSheet::class.simpleName)
                            .commitAllowingStateLoss()
                    }
                }
            } catch (exception: IllegalStateException) {
                exception.printStackTrace()
            }
        }
    }
}
