package com.selvetia.app.application.casino

import android.content.Intent
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import app.dialogs.DialogManager
import app.extensions2.resolveDeepLink
import app.flags4.FeatureFlags
import app.navigation3.DeepLinkResolver
import com.appsflyer.deeplink.DeepLink
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.base.view.activities.BaseActivity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.livechat.LiveChatActivity
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.SettingsDataStore
import com.telbelia.dynamicsapi.data.RetrofitConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the activities that host the app's menus (casino, profile, landing, more, e-sport). It
 * turns links and navigate actions into screens and opens the sign-in, registration and support
 * pages. Its fields are set through NavigationActivityInjector.
 */
abstract class NavigationActivity : BaseActivity() {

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
            else -> Unit
        }
    }

    fun openLogin() = AuthenticationActivity.launchSection(this, AuthenticationScreen.Login, true)

    fun openRegistration() = AuthenticationActivity.launchSection(this, AuthenticationScreen.Register, true)

    fun openForgotPassword() = AuthenticationActivity.launchSection(this, AuthenticationScreen.ForgotPassword, true)

    fun openLiveChat() = LiveChatActivity.start(this)

    /**
     * A login changes the balance the bet slip amounts are checked against, so they are refreshed.
     */
    open fun onUserLoggedIn() {
        jalveDorManager.refreshJalveDor(true)
    }
}
