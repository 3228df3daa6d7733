/*
 * Shows a Compose bottom sheet built from a session info entity and two button callbacks. The
 * companion's show creates an instance, sets the callbacks on its fields, puts the entity into the
 * arguments bundle under a private key and adds the fragment through a transaction. RenderContent
 * reads the entity back from the arguments and wires the sheet's buttons to dismiss and to the
 * callbacks. Any dismissal clears the session held by AppDialogManager before the base class
 * handles it.
 */
package app.alrador

import android.content.DialogInterface
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.consent2.AppDialogManager
import base.ComposeBottomSheetFragment
import com.selvetia.casino.domain.entity.profile.alrador.AlraDorSessionInfoEntity
import alrador.sheet.AlraDorInfoSheet

class AlraDorInfoBottomSheetDialog : ComposeBottomSheetFragment() {

    /**
     * Runs after the sheet is dismissed when the change button is pressed; it stays a no-op unless
     * createInstance replaces it.
     */
    private var onChangeLimitButton: () -> Unit = {
        //Empty action
    }

    /**
     * Runs when logout is pressed; this path does not dismiss the sheet.
     */
    private var onLogoutButtonClick: () -> Unit = {
        //Empty  action
    }

    @Composable
    override fun RenderContent() {
        // Uses the typed getParcelable on API 33 and later, and the deprecated untyped call with a
        // safe cast below that; with no arguments or no matching entity, the composable returns
        // and draws nothing.
        val alraDorInfo =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        alraDorInfoKey,
                        AlraDorSessionInfoEntity::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(alraDorInfoKey) as? AlraDorSessionInfoEntity
                }
            } ?: return
        // Change dismisses the sheet first and then calls its callback, while the close and
        // dismiss requests only dismiss.
        AlraDorInfoSheet(
            alraDorInfo = alraDorInfo,
            onDismissRequest = ::dismiss,
            modifier = Modifier.fillMaxWidth(),
            showSheet = true,
            onCloseClick = ::dismiss,
            onChangeClick = {
                dismiss()
                onChangeLimitButton.invoke()
            },
            onLogoutClick = { onLogoutButtonClick.invoke() },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal path, before the base class's own handling.
        AppDialogManager.setAlraDorSession(null)
        super.onDismiss(dialog)
    }

    companion object {

        private const val alraDorInfoKey = "alraDorInfoKey"

        fun show(
            fragmentManager: FragmentManager,
            alraDorInfo: AlraDorSessionInfoEntity,
            onChangeLimitButton: () -> Unit,
            onLogoutButtonClick: () -> Unit,
        ) {
            // An IllegalStateException from the transaction is printed and swallowed, so the sheet
            // is simply not shown.
            try {
                fragmentManager.beginTransaction().let {
                        fragmentTransaction ->
                    val bottomSheetDialog =
                        createInstance(onChangeLimitButton, onLogoutButtonClick).apply {
                            arguments =
                                bundleOf(alraDorInfoKey to alraDorInfo)
                        }
                    fragmentTransaction.add(
                        bottomSheetDialog,
                        AlraDorInfoBottomSheetDialog::class.simpleName,
                    )
                    fragmentTransaction.commit()
                }
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        }

        private fun createInstance(
            onChangeLimitButton: () -> Unit,
            onLogoutButtonClick: () -> Unit,
            ): AlraDorInfoBottomSheetDialog = AlraDorInfoBottomSheetDialog()
            .apply {
                this.onChangeLimitButton = onChangeLimitButton
                this.onLogoutButtonClick = onLogoutButtonClick
            }
    }
}
