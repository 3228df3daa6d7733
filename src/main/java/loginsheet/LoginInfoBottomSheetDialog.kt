/*
 * Shows a bottom sheet with the IP, date, device type and session end reason of a login passed in
 * as a parcelable argument. show() adds the dialog under its class-name tag unless a fragment with
 * that tag is already visible. It also catches the IllegalStateException that the transaction can
 * throw. On dismissal the dialog calls dialogManager.advance(), so that field has to be set
 * beforehand.
 */
package loginsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.selvetia.casino.domain.entity.authentication.logininfo.LoginInfoEntity
import app.dialogs.DialogManager
import bottomsheet.BaseBottomSheetDialog
import authentication.logininfo.LoginInfoSheet

class LoginInfoBottomSheetDialog : BaseBottomSheetDialog() {

    /**
     * Must be assigned before the dialog is dismissed; onDismiss reads it, and reading an unset
     * lateinit throws.
     */
    lateinit var dialogManager: DialogManager

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogManager.advance()
    }

    @Composable
    override fun ComposeFragmentView() {
        // The typed getParcelable overload exists only from API 33
        val loginInfo = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(LOGIN_INFO_KEY, LoginInfoEntity::class.java)
            } else {
                // The as? cast turns a missing or differently typed value into null instead of
                // crashing, and the sheet then falls back to empty strings and null fields.
                it.getParcelable<Parcelable>(LOGIN_INFO_KEY) as? LoginInfoEntity
            }
        }
        LoginInfoSheet(
            loginIp = loginInfo?.ip.orEmpty(),
            loginDate = loginInfo?.createdDate.orEmpty(),
            type = loginInfo?.deviceType,
            reason = loginInfo?.sessionEndReason,
            onDismissRequest = { dismiss() },
            modifier = Modifier
                .fillMaxWidth(),
            isVisible = true,
            onSecondActionClick = { dismiss() },
            showOkButton = true,
            onFirstActionClick = { dismiss() },
        )
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            loginInfo: LoginInfoEntity,
        ) {
            // The class simple name is the fragment tag, so a later call finds the instance an
            // earlier call added.
            val tag = LoginInfoBottomSheetDialog::class.simpleName
            val fragmentToShow = fragmentManager.findFragmentByTag(tag)
            // A fragment that is found but not visible does not block this call; a new instance is
            // added alongside it.
            if (fragmentToShow != null && fragmentToShow.isVisible) {
                return
            }
            try {
                fragmentManager.beginTransaction()
                    .apply {
                        LoginInfoBottomSheetDialog().apply {
                            arguments = bundleOf(
                                LOGIN_INFO_KEY to loginInfo
                            )
                            add(this, tag)
                            commit()
                        }
                    }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        private const val LOGIN_INFO_KEY = "loginInfoKey"
    }
}
