/*
 * Shows a full-screen sheet dialog for resetting a migrated user's password, with the content
 * drawn in Compose by the shared reset screen and its view model. The companion's show adds the
 * fragment under its class-name tag, with the reset token in its arguments. Each start stretches
 * the window and listens for view model events that close it.
 */
package app.authentication.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.extensions2.collectLatestInFragment
import app.promo.AppTheme
import app.theme.ThemeWrapper
import app.termsandconditions.BaseSheetDialogFragment
import app.util2.MigratedUserResetPasswordScreen
import com.selvetia.casino.feature.authentication.migrateduser.MigratedUserResetPasswordViewModel
import com.selvetia.melbetgh.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MigratedUserResetPasswordDialogFragment : BaseSheetDialogFragment() {

    private val viewModel by viewModels<MigratedUserResetPasswordViewModel>()

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            resetPasswordToken: String,
        ) {
            val tag = MigratedUserResetPasswordDialogFragment::class.simpleName
            val fragment = fragmentManager.findFragmentByTag(tag)
            // Only a visible instance stops a second add; a tagged instance that exists but isn't
            // visible does not.
            if (fragment?.isVisible == true) {
                return
            }
            try {
                fragmentManager.beginTransaction().apply {
                    add(
                        MigratedUserResetPasswordDialogFragment().apply {
                            arguments = bundleOf(
                                "resetPasswordTokenKey" to resetPasswordToken
                            )
                        },
                        tag,
                    )
                }.commit()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, to apply the frameless
        // full-screen theme.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Done in onStart because the dialog window exists by then; it fills the screen and
            // takes the theme background colour.
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(
                ColorDrawable(
                    ThemeWrapper.themeColors.background,
                )
            )
        }

        // Any event from the view model closes the dialog; its value is ignored.
        collectLatestInFragment(viewModel.eventFlow) {
            dismiss()
        }
    }

    @Composable
    override fun ComposeFragmentView() {
        AppTheme {
            MigratedUserResetPasswordScreen(
                viewModel = viewModel,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
