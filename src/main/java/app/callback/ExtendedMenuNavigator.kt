/*
 * Handles the same menu dispatch as DefaultMenuNavigator, but more sections lead to real
 * destinations. Tournament and Bonuses open MoreActivity with their own routes. Favorites
 * navigates within the current NavController graph, and Promotions goes through
 * startWithPromotion. MenuNavigatorFactory picks this class when isExtended is true. GroupStage is
 * still a no-op here, and the sport calendar, casino, e-sport and virtual-sport paths match the
 * default navigator.
 */
package app.callback

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.esport.activity.ESportActivity
import com.selvetia.app.application.home.view.HomeFragmentDirections
import com.selvetia.app.application.more.MoreActivity
import com.selvetia.app.application.webview.WebViewBottomSheetDialog
import com.selvetia.app.utils.AppUrls
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import menu.MenuSection
import menu.TopNavBarItem

class ExtendedMenuNavigator(
    private val navController: NavController,
    private val fragmentManager: FragmentManager?
) : ResultCallback {

    override fun onResult(item: TopNavBarItem) {
        when (item.type) {
            MenuSection.Casino -> navigateToCasino()
            // Some helpers take navController as a parameter that shadows the property; callers
            // pass the same instance, so the result is the same.
            MenuSection.Tournament -> navigateToSportTournament(navController)
            MenuSection.Promotions -> navigateToPromotions()
            MenuSection.SportCalendar -> openSportCalendar(fragmentManager)
            MenuSection.Favorites -> navigateToFavorites(navController)
            MenuSection.Bonuses -> navigateToBonuses(navController)
            MenuSection.ESport -> navigateToLiveESport()
            MenuSection.VirtualSport -> navigateToVirtualSport()
            MenuSection.GroupStage -> navigateToGroupStage()
        }
    }

    private fun navigateToCasino() {
        CasinoActivity.start(navController.context)
    }

    private fun navigateToSportTournament(navController: NavController) {
        MoreActivity.start(
            navController.context, NavigationMenuRoute.SportTournament()
        )
    }

    private fun navigateToPromotions() {
        // Unlike the default navigator, which calls MoreActivity.start, this uses
        // startWithPromotion with the same route.
        MoreActivity.startWithPromotion(navController.context, NavigationMenuRoute.Promotions())
    }

    private fun openSportCalendar(manager: FragmentManager?) {
        // A null FragmentManager means the dialog cannot be shown, so the calendar tap is ignored.
        if (manager == null) return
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

    /**
     * Favorites stays inside the current navigation graph instead of starting an activity. The
     * action comes from the home destination's generated directions, so the controller must be at
     * a destination where that action resolves; otherwise NavController.navigate throws
     * IllegalArgumentException.
     */
    private fun navigateToFavorites(navController: NavController) {
        navController.navigate(
            HomeFragmentDirections.actionHomeToFavorites()
        )
    }

    /**
     * Here Bonuses gets its own MoreActivity route, whereas the default navigator sends it to
     * authentication.
     */
    private fun navigateToBonuses(navController: NavController) {
        MoreActivity.start(
            navController.context,
            NavigationMenuRoute.Bonuses()
        )
    }

    private fun navigateToLiveESport() {
        ESportActivity.launch(navController.context, null, R.id.e_sport_live)
    }

    private fun navigateToVirtualSport() {
        MoreActivity.start(navController.context, NavigationMenuRoute.VirtualSport())
    }

    private fun navigateToGroupStage() {
        // No action for this section.
    }
}
