/*
 * Renders ProfileMainScreen and passes its navigation and menu clicks to the host activity, but
 * only when the activity implements ActionListener or MenuClickListener. If it does not, the
 * clicks are dropped. Both back presses and logout pop the activity's back stack to the entry
 * named by this class's simple name.
 */
package com.selvetia.app.application.profile

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import app.navigation3.ActionListener
import app.navigation3.MenuClickListener

class ProfileFragment : Hilt_ProfileFragment() {
    @Composable
    override fun renderContent() {
        BackHandler {
            dismiss()
        }

        ProfileMainScreen(
            onNavigate = { action ->
                onActionEvent(
                    navigateAction = action,
                )
            },
            onMenuClick = { menu ->
                onMenuClick(
                    menu = menu,
                )
            },
            onLogout = {
                dismissOnBack()
            }
        )
    }

    private fun dismissOnBack() {
        // A flags value of -1 has every bit set, including POP_BACK_STACK_INCLUSIVE. That bit
        // makes the named entry itself pop as well, not just the entries above it.
        activity?.supportFragmentManager?.popBackStack(ProfileFragment::class.java.simpleName, -1)
    }

    private fun dismiss() {
        activity?.supportFragmentManager?.popBackStack(ProfileFragment::class.java.simpleName, -1)
    }

    /**
     * Passes null for the listener's two other arguments, so only the action itself reaches the
     * activity.
     */
    private fun onActionEvent(navigateAction: NavigateAction) {
        (activity as? ActionListener)?.onActionEvent(navigateAction, null, null)
    }

    private fun onMenuClick(menu: MenuData) {
        (activity as? MenuClickListener)?.onMenuClick(menu, false)
    }
}
