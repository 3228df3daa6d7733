/*
 * Routes a tapped top-navigation-bar item to the screen for its menu section. Callers hold it as a
 * ResultCallback, and onResult is the only entry point: it switches on item.type and calls one
 * private helper per section. Most helpers start an activity from the NavController's context. The
 * sport calendar instead shows a bottom-sheet web dialog through the optional FragmentManager.
 * Tournament and GroupStage do nothing, and Favorites and Bonuses both lead to authentication.
 */
package app.callback

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.esport.activity.ESportActivity
import com.selvetia.app.application.more.MoreActivity
import com.selvetia.app.application.webview.WebViewBottomSheetDialog
import com.selvetia.app.utils.AppUrls
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import menu.MenuSection
import menu.TopNavBarItem

/**
 * fragmentManager may be null; in that case a sport calendar tap is ignored, and every other
 * section still works.
 */
class DefaultMenuNavigator(
    private val navController: NavController,
    private val fragmentManager: FragmentManager?
) : ResultCallback {

    override fun onResult(item: TopNavBarItem) {
        // Each section maps to one helper, so adding a MenuSection value means adding a branch
        // here and in ExtendedMenuNavigator.
        when (item.type) {
            MenuSection.Casino -> navigateToCasino()
            MenuSection.Tournament -> navigateToTournament()
            MenuSection.Promotions -> navigateToPromotions()
            MenuSection.SportCalendar -> openSportCalendar(fragmentManager)
            // Both sections share one route, so a tap on either opens authentication instead of
            // its own screen.
            MenuSection.Favorites,
            MenuSection.Bonuses -> navigateToAuthentication()
            MenuSection.ESport -> navigateToLiveESport()
            MenuSection.VirtualSport -> navigateToVirtualSport()
            MenuSection.GroupStage -> navigateToGroupStage()
        }
    }

    private fun navigateToCasino() {
        CasinoActivity.start(navController.context)
    }

    private fun navigateToTournament() {
        // No action for this section.
    }

    private fun navigateToPromotions() {
        MoreActivity.start(navController.context, NavigationMenuRoute.Promotions())
    }

    private fun openSportCalendar(manager: FragmentManager?) {
        // The dialog needs a FragmentManager to be shown, so without one the tap does nothing.
        if (manager == null) return
        // The five booleans are positional and must follow show's parameter order; the title comes
        // from the stored translations.
        WebViewBottomSheetDialog.show(
            AppUrls.sportsCalendarUrl,
            false,
            false,
            false,
            true,
            false,
            TranslationsPrefService.general.calendar5,
            manager
        )
    }

    private fun navigateToAuthentication() {
        AuthenticationActivity.launchKeepingState(navController.context, true)
    }

    private fun navigateToLiveESport() {
        // Passes null as the second argument and the e_sport_live resource id as the third.
        ESportActivity.launch(navController.context, null, R.id.e_sport_live)
    }

    private fun navigateToVirtualSport() {
        MoreActivity.start(navController.context, NavigationMenuRoute.VirtualSport())
    }

    private fun navigateToGroupStage() {
        // No action for this section.
    }
}
