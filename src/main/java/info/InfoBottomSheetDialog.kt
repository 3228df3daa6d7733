/*
 * Hosts the info content in a bottom sheet fragment. show adds one instance under the class-name
 * tag unless one is already added, and dismiss finds it by that tag to close it. Any dismissal
 * clears the dialog manager's navigating flag. The sheet's layout follows the build's isProjectX
 * flag, and the content gets the stored language code and closes the sheet on its contact action.
 */
package info

import android.content.DialogInterface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import bottomsheet.BottomSheet
import com.selvetia.casino.feature.info.InfoFragmentBase
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import config.AppConfigHolder
import app.consent2.AppDialogManager
import javax.inject.Inject

class InfoBottomSheetDialog : InfoFragmentBase() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppDialogManager.setNavigating(false)
    }

    @Composable
    override fun ComposeFragmentView() {
        // When true, the sheet fills the screen, opens fully expanded and shows a close icon;
        // otherwise it wraps its content.
        val projectX = BuildConfigApp.isProjectX
        BottomSheet(
            modifier = if (projectX) Modifier.fillMaxSize() else Modifier,
            skipPartiallyExpanded = projectX,
            showCloseIcon = projectX,
            onDismiss = { dismiss() }
        ) {
            AppConfigHolder.components().infoScreen().InfoContent(
                modifier = Modifier.fillMaxWidth(),
                language = sharedPrefs.languageCode,
                contactAction = { dismiss() }
            )
        }
    }

    companion object {
        private val TAG = InfoBottomSheetDialog::class.simpleName

        fun show(fm: FragmentManager) {
            // Returns early while an instance is attached, so repeated calls don't stack sheets.
            if (fm.findFragmentByTag(TAG)?.isAdded == true) return

            val fragment = InfoBottomSheetDialog()
            // commit throws IllegalStateException after the host has saved its state; the error is
            // printed and the sheet is not shown.
            try {
                fm.beginTransaction()
                    .add(fragment, TAG)
                    .commit()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(InfoBottomSheetDialog::class.simpleName) as? InfoBottomSheetDialog)
                ?.dismissAllowingStateLoss()
        }
    }
}
