/*
 * Shows the Compose main menu screen and passes its two callbacks to the hosting activity. An item
 * click goes to the activity's onMenuClick. A navigation request has its entry's route resolved
 * into an action, which is then sent to onActionEvent. The status bar colour is reset from the
 * current theme on every resume.
 */
package com.selvetia.app.application.more.menu

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import app.base.fragment.ComposeFragment
import app.util4.setStatusBarColor
import app.menu.ui.MainMenuScreen
import app.navigation3.ActionListener
import app.navigation3.MenuClickListener
import app.theme.ThemeWrapper
import com.selvetia.casino.routing.MenuData

class MainMenuFragment : ComposeFragment() {

    override fun onResume() {
        super.onResume()
        this.activity.setStatusBarColor(ThemeWrapper.themeColors.topNavigation, ThemeWrapper.isDarkMode)
    }

    @Composable
    override fun renderContent() {
        val activity = this.activity
        MainMenuScreen(
            onMenuItemClick = {
                openMenuItem(activity, it)
            },
            onNavigate = {
                // The screen hands on the menu entry that was opened; its route names the action.
                handleNavigateAction(activity, it)
            }
        )
    }

    /**
     * Does nothing when the fragment has no activity or the activity is not a MenuClickListener.
     */
    private fun openMenuItem(activity: FragmentActivity?, it: MenuData) {
        if (activity is MenuClickListener) {
            activity.onMenuClick(it, true)
        }
    }

    /**
     * The route is resolved into an action by the same activity that then handles it, so both
     * steps share one ActionListener.
     */
    private fun handleNavigateAction(activity: FragmentActivity?, it: MenuData) {
        if (activity is ActionListener) {
            activity.onActionEvent(activity.resolveAction(it.route, null, null), null, null)
        }
    }
}
