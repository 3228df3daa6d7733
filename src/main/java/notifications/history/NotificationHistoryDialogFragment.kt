/*
 * Shows the notification history screen as a full-screen dialog and keeps more than one from being
 * opened through show at the same time. A Compose state flag held in the companion object is set
 * just before the fragment is shown and cleared in onDestroy. While the flag is set, show returns
 * without doing anything. The dialog has no frame, requests light status bar icons and is
 * stretched to fill the screen in onStart. Its Compose content gets the fragment's view model and
 * uses dismiss as the back action.
 */
package notifications.history

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.resources.StyleIds
import app.util4.activity
import com.selvetia.casino.feature.notifications.history.HiltNotificationsHistoryFragment
import com.selvetia.casino.feature.notifications.history.NotificationHistoryViewModel
import androidx.core.view.WindowCompat

class NotificationHistoryDialogFragment : HiltNotificationsHistoryFragment() {

    companion object {

        fun show(context: Context) {
            // Without a FragmentActivity there is no fragment manager to show the dialog with, so
            // the call quietly does nothing.
            val activity = context.activity as? FragmentActivity ?: return

            if (!isDialogOpen) {
                // The flag is set before the transaction is committed, so a repeated call arriving
                // before the fragment is added is already turned away.
                writeDialogOpen(true)

                // The same simple class name serves as both the back stack entry name and the
                // fragment tag.
                val tag = NotificationHistoryDialogFragment::class.simpleName
                createFragment()
                    .show(
                        activity.supportFragmentManager.beginTransaction().addToBackStack(tag),
                        tag
                    )
            }
        }

        /**
         * This lives in the companion object, so every instance shares one flag, and because it is
         * Compose state, composables that read isDialogOpen recompose when it changes.
         */
        private val isDialogOpenState = mutableStateOf(false)
        val isDialogOpen: Boolean
            get() {
                return isDialogOpenState.value
            }

        private fun writeDialogOpen(open: Boolean) {
            isDialogOpenState.value = open
        }

        private fun createFragment(): NotificationHistoryDialogFragment {
            return NotificationHistoryDialogFragment()
        }
    }

    private val viewModel: NotificationHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, StyleIds.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let { window ->
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()

        // The flag is cleared only here, so show works again only after this fragment is
        // destroyed.
        writeDialogOpen(false)
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart, once the dialog window exists, so the window fills the whole
        // screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    @Composable
    override fun RenderContent() {
        NotificationHistoryScreen(
            viewModel = viewModel,
            onBack = { dismiss() }
        )
    }
}
