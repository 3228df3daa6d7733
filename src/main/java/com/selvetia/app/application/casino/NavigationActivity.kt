package com.selvetia.app.application.casino

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import app.consent2.AppDialogManager
import app.dialogs.DialogManager
import app.extensions2.resolveDeepLink
import app.flags4.FeatureFlags
import app.melvedor.MelveDorDialog
import app.melvedor.model.MelveDorResultState
import app.navigation3.DeepLinkResolver
import app.navigation3.MenuClickListener
import app.navbar2.BottomNavState
import app.notification.DeepLinkNotificationData
import app.notification.NotificationNavigator
import com.appsflyer.deeplink.DeepLink
import com.google.gson.Gson
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.esport.activity.ESportActivity
import com.selvetia.app.application.landing.LandingActivity
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.base.view.activities.BaseActivity
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.livechat.LiveChatActivity
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.SettingsDataStore
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.selvetia.melbetgh.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the activities that host the app's menus (casino, profile, landing, more, e-sport). It
 * turns links and navigate actions into screens and opens the sign-in, registration and support
 * pages. Its fields are set through NavigationActivityInjector.
 */
abstract class NavigationActivity : BaseActivity(), MenuClickListener {

    @Inject
    lateinit var jalveDorManager: JalveDorManager2

    @Inject
    lateinit var settingsDataStore: SettingsDataStore

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var retrofitConfig: RetrofitConfig

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var userSharedObservable: MutableStateFlow<UserShared?>

    val navigationViewModel by viewModels<NavigationViewModel>()

    /**
     * Drops the link the activity was opened with, so it is not handled again on recreation.
     */
    open fun clearIntentExtras() {
        intent?.data = null
    }

    /**
     * Pops the fragment back stack, or closes the activity when it is empty.
     */
    open fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * A link that matches nothing gives [default]; null unless given.
     */
    fun resolveAction(
        routeName: String?,
        originUrl: String? = Config.originUrl,
        default: NavigateAction? = null,
    ): NavigateAction? =
        DeepLinkResolver.resolveNavigation(routeName, originUrl).takeUnless { it is NavigateAction.Nothing } ?: default

    fun handleDeepLink(deepLink: DeepLink, controller: NavHostController) {
        handleNavigateAction(resolveDeepLink(deepLink.deepLinkValue), controller)
    }

    /**
     * Opens the page an action names. Actions that need a screen of the hosting activity are left
     * to the subclass's navController.
     */
    open fun handleNavigateAction(action: NavigateAction, navController: NavHostController? = null) {
        when (action) {
            is NavigateAction.Login -> openLogin()
            NavigateAction.Registration -> openRegistration()
            NavigateAction.ForgotPassword -> openForgotPassword()
            NavigateAction.ForgotUsername ->
                AuthenticationActivity.launchSection(this, AuthenticationScreen.ForgotUsername, true)
            is NavigateAction.OpenUrlExternal -> startActivity(Intent(Intent.ACTION_VIEW, action.url.toUri()))
            is NavigateAction.OpenYoutube -> startActivity(Intent(Intent.ACTION_VIEW, action.url.toUri()))
            is NavigateAction.OpenPwapp -> startActivity(Intent(Intent.ACTION_VIEW, action.url.toUri()))
            else -> Unit
        }
    }

    fun navigate(action: NavigateAction, navController: NavHostController? = null) =
        handleNavigateAction(action, navController)

    /**
     * Opens the page a menu route names, as a tap on its menu entry does.
     */
    fun navigate(menuRoute: NavigationMenuRoute) = onMenuClick(menuRoute, false)

    open fun onActionEvent(action: NavigateAction, navController: NavHostController? = null) =
        navigate(action, navController)

    fun onMenuClick(menuData: MenuData) = onMenuClick(menuData, false)

    /**
     * A menu entry opens the page its route leads to; a route that leads nowhere does nothing.
     * [flag] tells whether the drawer the entry sits in is to be closed, which a subclass with a
     * drawer handles.
     */
    override fun onMenuClick(menuData: MenuData, flag: Boolean) {
        resolveAction(menuData.route)?.let { navigate(it) }
    }

    /**
     * The quick bet (MelveDor) status bar, shown while a quick bet has a state to tell.
     */
    @Composable
    fun fillOutMelveDor() {
        val snackBarData by AppDialogManager.stateFlow.collectAsState()
        if (snackBarData.state != MelveDorResultState.NONE) {
            MelveDorDialog(snackBarData)
        }
    }

    /**
     * Opens a featured product's page, as a link to its path does; a path that leads nowhere does
     * nothing.
     */
    fun handleFeaturedProduct(product: FeaturedProduct, navController: NavHostController? = null) {
        val path = if (BuildConfigApp.IS_NEW_PLAT) product.universalPath else product.path
        resolveAction(path)?.let { navigate(it, navController) }
    }

    fun openLogin() = AuthenticationActivity.launchSection(this, AuthenticationScreen.Login, true)

    fun openRegistration() = AuthenticationActivity.launchSection(this, AuthenticationScreen.Register, true)

    fun openForgotPassword() = AuthenticationActivity.launchSection(this, AuthenticationScreen.ForgotPassword, true)

    fun openLiveChat() = LiveChatActivity.start(this)

    /**
     * Opens the main section a bottom bar item names, as the start does for the selected route.
     */
    fun onMainNavigationClick(route: MainNavRoute) {
        BottomNavState.selectedRoute = route
        when (route) {
            is MainNavRoute.Casino -> CasinoActivity.start(this, null)
            is MainNavRoute.ESport -> ESportActivity.launch(this, null, R.id.e_sport_live)
            is MainNavRoute.LandingHome -> LandingActivity.start(this, null)
            is MainNavRoute.Sport, is MainNavRoute.Custom -> MainActivity.launch(this, null, R.id.home)
        }
    }

    /**
     * Opens the page that the push notification this intent came from names. The extra is removed,
     * so the page is opened once.
     */
    fun handleNotificationIntent(intent: Intent?) {
        val json = intent?.getStringExtra("notificationDeeplinkData") ?: return
        intent.removeExtra("notificationDeeplinkData")
        val data = Gson().fromJson(json, DeepLinkNotificationData::class.java) ?: return
        onActionEvent(NotificationNavigator().resolveNavigateAction(data))
    }

    /**
     * A login changes the balance the bet slip amounts are checked against, so they are refreshed.
     */
    open fun onUserLoggedIn() {
        jalveDorManager.refreshJalveDor(true)
    }
}
