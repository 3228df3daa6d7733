/*
 * Shows a dormant-account bottom sheet whose Compose screen gets a user name and password and
 * hands any shared user to onUserSignIn. The companion's show puts both strings in the arguments
 * bundle and adds the sheet under its class simple name as tag, unless a sheet with that tag
 * already exists. onCreate reads the arguments back, each show expands the sheet and attaches
 * SheetStateCallback, and onDismiss hides the sheet before the normal dismissal.
 */
package app.dormant

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.google.android.material.R
import com.selvetia.data.response.user.UserShared
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.consent2.AppDialogManager
import app.snackbar.SnackBarHost

class DormantAccountBottomSheet : HiltFragmentBase() {


    /**
     * Set only by show and not stored in the arguments bundle, so an instance built any other way
     * keeps the no-op default.
     */
    var onUserSignIn: (user: UserShared) -> Unit = ::ignoreUserSignIn
    private var userName: String? = null
    private var password: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written in newInstance; a missing key leaves the field null, which
        // the screen receives as an empty string.
        password = arguments?.getString("password")
        userName = arguments?.getString("userName")
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base class returns some other Dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        val behavior =
            (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it) }
        // Runs only when the dialog is a BottomSheetDialog with a sheet view; otherwise only the
        // normal dismissal happens.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        super.onDismiss(dialog)
    }


    @Composable
    override fun ComposeFragmentView() {
        val snackBarMessage by AppDialogManager.stateHolderFlow
        // onDismiss closes the sheet, and onShared closes it first and then passes a non-null user
        // to onUserSignIn, skipping the callback when the user is null.
        Scaffold(
            snackbarHost = {
                SnackBarHost(data = snackBarMessage)
            },
            content = { paddingValues ->
                dormantAccountScreen(
                    userName = userName.orEmpty(),
                    password = password.orEmpty(),
                    modifier = Modifier.padding(paddingValues).fillMaxWidth(),
                    onDismiss = ::dismiss,
                    onShared = { userShared ->
                        dismiss()
                        userShared?.let(onUserSignIn)
                    }
                )
            }
        )
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        // Opens fully expanded; the added callback then hides the sheet as soon as a drag starts.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(SheetStateCallback(behavior))
    }

    private fun ignoreUserSignIn(user: UserShared) {
        // DO NOTHING!
    }

    companion object {
        fun show(
            userName: String,
            password: String,
            fragmentManager: FragmentManager,
            onUserSignIn: (user: UserShared) -> Unit,
        ) {
            try {
                // let returns Unit for an existing sheet, so the elvis branch runs only when no
                // fragment has the tag; a repeat call keeps the first sheet and its callback and
                // drops the new arguments.
                findExisting(fragmentManager)?.let(::onExistingSheet)
                    ?: newInstance(userName, password).apply {
                        this.onUserSignIn = onUserSignIn
                    }.also { sheet -> commitSheet(fragmentManager, sheet) }
            } catch (e: IllegalStateException) {
                // commit throws IllegalStateException once the fragment manager has saved its
                // state; the error is printed and no sheet is added.
                logError(e)
            }
        }

        // ───────── helpers (private) ─────────
        private fun findExisting(fm: FragmentManager): DormantAccountBottomSheet? =
            fm.findFragmentByTag(DormantAccountBottomSheet::class.simpleName)
                as? DormantAccountBottomSheet

        private fun onExistingSheet(sheet: DormantAccountBottomSheet) {
            // The sheet is already shown; nothing to do.
        }

        private fun newInstance(userName: String, password: String): DormantAccountBottomSheet =
            DormantAccountBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("userName", userName)
                    putString("password", password)
                }
            }

        private fun commitSheet(fm: FragmentManager, sheet: DormantAccountBottomSheet) {
            fm.beginTransaction()
                .add(sheet, DormantAccountBottomSheet::class.simpleName)
                .commit()
        }

        private fun logError(e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
