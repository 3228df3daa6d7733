/*
 * Picks the top-bar navigator: ExtendedMenuNavigator when isExtended is true, otherwise
 * DefaultMenuNavigator, both given the same controller and optional FragmentManager.
 */
package app.callback

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import menu.TopNavBarItem

object MenuNavigatorFactory {

    /**
     * Lets Java callers write MenuNavigatorFactory.create(...) without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        isExtended: Boolean,
        manager: FragmentManager?,
        navigationController: NavController,
    ): ResultCallback = when (isExtended) {
        true -> ExtendedMenuNavigator(navigationController, manager)
        else -> DefaultMenuNavigator(navigationController, manager)
    }
}
