/*
 * Composes the main Casino screen from the menus, promotion values, font case and user and flag
 * states given at construction, and routes most of that screen's callbacks to CasinoActivity or
 * its main view model. Content reads both State values, the activity's language and the balance,
 * builds a state holder with rememberSelviRenState and hands it to SelviRenScreen. Two controllers
 * are in play: controller drives the inner bottom navigation and the profile content, while
 * hostController receives navigation from actions, banners and promotions. The private helpers
 * only translate UI events into activity or view model calls and keep no state of their own.
 */
package com.selvetia.app.application.casino

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import casino.banners.BannerEntity
import selviren.SelviRenScreen
import selviren.rememberSelviRenState
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.feature.main.SelviRenViewModel
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.response.user.UserShared
import app.extensions2.resolveDeepLink
import app.extensions.showOptionsSheet

/**
 * Creates the main content for the Casino screen.
 * Uses [rememberSelviRenState].
 */
internal class MainComposableContent(
    private val activity: CasinoActivity,
    private val route: NavigationMenuRoute,
    private val topRowMenus: List<NavigationMenuRoute>,
    private val bottomRowMenus: List<MenuData>,
    private val controller: NavHostController,
    private val minSize: Long,
    private val maxSize: Long,
    private val fontCase: FontCase,
    private val hostController: NavHostController,
    private val onBack: () -> Unit,
    private val stateUser: State<UserShared?>,
    private val stateFlag: State<Boolean>,
) {

    /** Composes the main Casino UI using the Casino main state holder. */
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Reading stateUser.value and stateFlag.value inside the composable makes this content
        // recompose when either changes; a null user leaves currency null, so the screen gets a
        // null label.
        val user = stateUser.value
        val currency = user?.currencyShortName
        val isBalanceVisible = stateFlag.value
        val languageCode = activity.sharedPrefs.languageCode
        val viewModel: SelviRenViewModel = activity.getMainViewModel()
        // The balance is asked of the view model each time Content composes and is handed to the
        // state holder.
        val balance = viewModel.getBalance()

        // minSize and maxSize are the promotion type and id from the intent.
        val state = rememberSelviRenState(
            languageCode = languageCode,
            selectedMenu = route,
            bottomNavBarItems = topRowMenus,
            drawerNavBarItems = bottomRowMenus,
            bottomNavCtrl = controller,
            balance = balance,
            promotionTypeId = minSize,
            promotionId = maxSize,
            fontCase = fontCase,
        )

        // The state above carries topRowMenus as bottom navigation items and bottomRowMenus as
        // drawer items; the reference classes stand in for lambdas for menu clicks, analytics and
        // main navigation.
        SelviRenScreen(
            state = state,
            label = currency,
            isVisible = isBalanceVisible,
            moreMenuButton = { handleMainRoute(activity, hostController, it) },
            onMenuClick = MenuClickReference(activity),
            analyticEvent = CasinoClickAnalyticReference(activity),
            onMainRoute = MainNavigationClickReference(activity),
            onActionClick = { navigateFromAction(activity, hostController, it) },
            onBannerClick = { openBanner(activity, hostController, it) },
            onCustomLink = { url -> activity.resolveDeepLink(url) },
            onJackPotItemClick = { entity -> activity.handleJackpotProvider(entity.type) },
            onBack = onBack,
            profileContent = { FullScreenContent(activity, controller).Content() },
        )
    }

    /** Opens the selected Casino banner and delegates navigation and tracking.*/
    private fun openBanner(
        activity: CasinoActivity,
        controller: NavHostController,
        banner: BannerEntity,
    ) {
        // Tracking comes first, with the banner's name as the clicked page, its lobby type's title
        // as the page, its position as the order and its group name as the widget.
        activity.getMainViewModel()
            .trackBannerClick(
                clickedPageName = banner.name,
                pageName = banner.lobbyType.title,
                order = banner.position,
                widget = banner.groupName,
            )
        // Navigation then runs on the action the banner resolves, on the controller passed in,
        // which Content sets to hostController.
        activity.onActionEvent(
            banner.resolveNavigateAction(),
            navController = controller,
        )
    }

    /** Handles root Casino navigation items that require host-level actions. */
    private fun handleMainRoute(
        activity: CasinoActivity,
        controller: NavHostController,
        route: NavigationMenuRoute,
    ) = when (route) {
        is NavigationMenuRoute.DrawerMenu -> activity.getMainViewModel().openDrawer()
        is NavigationMenuRoute.Promo -> activity.showOptionsSheet(
            { onPromotionClick(activity, controller, it) },
            { onPromotionSelected(activity, controller, it) },
            { openPromotions(activity) },
        )
        else -> Unit
    }

    /** Executes the action attached to a promotion shown in the promo bottom sheet. */
    private fun onPromotionClick(
        activity: CasinoActivity,
        controller: NavHostController,
        promotion: PromotionEntity,
    ) {
        // Reached from the promo options sheet that handleMainRoute opens; the promotion's
        // buttonLinkAction is dispatched on the host controller.
        activity.onActionEvent(
            promotion.buttonLinkAction,
            navController = controller,
        )
    }

    /** Executes the action attached to a selected promotion row/card. */
    private fun onPromotionSelected(
        activity: CasinoActivity,
        controller: NavHostController,
        promotion: PromotionEntity,
    ) {
        // Same dispatch as onPromotionClick, so both sheet callbacks end in the promotion's
        // buttonLinkAction.
        activity.onActionEvent(
            promotion.buttonLinkAction,
            navController = controller,
        )
    }

    /**
     * Third sheet callback; it needs no controller and asks the activity for the Promotions
     * featured product with a null second argument.
     */
    private fun openPromotions(activity: CasinoActivity) =
        activity.handleFeaturedProduct(FeaturedProduct.Promotions, null)

    /** Navigates from a shared action emitted by main Casino UI components. */
    private fun navigateFromAction(
        activity: CasinoActivity,
        controller: NavHostController,
        action: NavigateAction,
    ) {
        // Actions from the main UI go to the host controller, not to the inner bottom navigation
        // controller held by this class.
        activity.onActionEvent(
            action,
            navController = controller,
        )
    }

}
