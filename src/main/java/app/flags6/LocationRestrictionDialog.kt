/*
 * Shows a full-screen, non-cancelable Compose dialog that describes an access restriction and
 * offers login, registration, support and close actions. Callers go through showDialog, which puts
 * the restriction's integer value into the fragment arguments and stores the three callbacks on
 * the new instance. RenderContent reads that value back through AccessRestriction.fromValue. A
 * companion flag is set when the dialog is created and cleared on dismiss, so showDialog returns
 * early while it is up.
 */
package app.flags6

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.consent2.AppDialogManager
import app.theme.ThemeWrapper
import com.selvetia.melbetgh.R
import app.dialog.ui.ComposeDialogFragment
import info.InfoBottomSheetDialog
import app.restriction.AccessRestriction
import app.promo.AppTheme

class LocationRestrictionDialog : ComposeDialogFragment() {

    /**
     * Only the arguments survive if the system recreates this fragment, so a recreated instance
     * holds these no-op defaults.
     */
    private var onLoginButton: () -> Unit = ::defaultOnLoginButton
    private var onRegisterButton: () -> Unit = ::defaultOnRegisterButton
    private var onBackClick: () -> Unit = ::defaultOnBackClick

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and outside taps do nothing, so the buttons are the only way
        // out.
        isCancelable = false
        setStyle(
            STYLE_NO_FRAME,
            R.style.FullScreenDialog,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogShowing = true

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        dialogShowing = false
        // Clears the navigating mark that showRestrictionPopup may have set, whether or not the
        // sheet was opened.
        AppDialogManager.setNavigating(false)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so sizing it here to MATCH_PARENT both ways plus the
        // themed background fills the screen.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
            )
            setBackgroundDrawable(
                ColorDrawable(
                    ThemeWrapper.sportColors.main
                )
            )
        }
    }

    @Composable
    override fun RenderContent() {
        // If arguments is null this passes null; if the key is missing, getInt yields 0.
        val appRestrictionType = remember {
            AccessRestriction.fromValue(
                value = arguments?.getInt(ARG_APP_RESTRICTION_TYPE),
            )
        }

        AppTheme {
            // The lambdas are remembered per fragment so recomposition keeps them stable; support,
            // unlike the others, leaves the dialog open.
            LocationRestrictionDialogScreen(
                modifier = Modifier.fillMaxSize(),
                appRestrictionType = appRestrictionType,
                onLoginClick = remember(this) {
                    {
                        // Dismissing first means the dialog is already closing when the caller's
                        // action runs.
                        dismiss()
                        onLoginButton()
                    }
                },
                onRegistrationClick = remember(this) {
                    {
                        dismiss()
                        onRegisterButton()
                    }
                },
                onSupportClick = remember(this) { ::showRestrictionPopup },
                onCloseClick = remember(this) {
                    {
                        dismiss()
                        onBackClick()
                    }
                },
            )
        }
    }

    // Opens the info sheet once, only while this dialog is visible.
    private fun showRestrictionPopup() {
        val appDialogManager = AppDialogManager
        if (!appDialogManager.isPrimaryState && isVisible) {
            appDialogManager.setNavigating(true)
            // Uses the same manager that hosts this dialog.
            InfoBottomSheetDialog.show(parentFragmentManager)
        }
    }

    companion object {
        private const val ARG_APP_RESTRICTION_TYPE = "arg_app_restriction_type"

        // Prevents more than one instance from being shown at a time.
        private var dialogShowing = false

        private fun defaultOnLoginButton() = Unit
        private fun defaultOnRegisterButton() = Unit
        private fun defaultOnBackClick() = Unit

        fun showDialog(
            fragmentManager: FragmentManager,
            appRestrictionType: AccessRestriction,
            onLoginButton: () -> Unit = ::defaultOnLoginButton,
            onRegisterButton: () -> Unit = ::defaultOnRegisterButton,
            onBackClick: () -> Unit = ::defaultOnBackClick,
        ) {
            // A second call while one is showing is dropped, and its callbacks are ignored.
            if (dialogShowing) return

            LocationRestrictionDialog().apply {
                arguments = bundleOf(
                    ARG_APP_RESTRICTION_TYPE to appRestrictionType.value,
                )

                this.onLoginButton = onLoginButton
                this.onRegisterButton = onRegisterButton
                this.onBackClick = onBackClick
            }.show(
                fragmentManager,
                "LocationRestrictionDialog",
            )
        }
    }
}
