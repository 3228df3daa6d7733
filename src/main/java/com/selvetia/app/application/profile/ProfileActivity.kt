/*
 * Hosts the profile Compose navigation, starting at a route passed in the launching Intent. The
 * companion start helpers fill the "route", "nestedNavigation", "bonusFamilyKey" and
 * "bonusCategoryKey" extras, and onCreate reads them back under the same keys. The activity
 * finishes early when the login and feature-flag check fails or when the route is missing. Screen
 * callbacks are sent to onActionEvent, onMainNavigationClick or resolveAction. AppDialogManager's
 * loading flag is shared state: a true value on loadingFlow finishes the activity, and onStart and
 * onDestroy reset it to null.
 */
package com.selvetia.app.application.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import app.consent2.AppDialogManager
import app.profile.ProfileNavigationScreen
import app.promo.AppTheme
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import app.util4.collectWhenStarted
import app.util4.finishSafely
import app.util4.setStatusBarColor

class ProfileActivity : Hilt_ProfileActivity() {
    private val viewModel: PersonalInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: a logged-out user with the FenviMex flag off finishes here, before any extras
        // are read or content is set.
        if (!FeatureFlags.isLoggedIn() && !FeatureFlags.isFenviMexEnabled()) {
            navigateToHome()
            return
        }
        val route = intent.extras?.getString("route")
        val nestedNavigation = intent.extras?.getString("nestedNavigation")
        // On API 33 and above the typed getSerializable overload is used. Older versions use the
        // deprecated call plus a safe cast, so a value of another type becomes null instead of
        // throwing.
        val bonusFamily = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("bonusFamilyKey", BonusFamily::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("bonusFamilyKey") as? BonusFamily
            }
        }
        val bonusCategory = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("bonusCategoryKey", BonusCategoryV2::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("bonusCategoryKey") as? BonusCategoryV2
            }
        }
        // This check runs after the bonus extras are parsed. A null or empty route finishes the
        // activity, so the navigation screen is never composed without a home route.
        if (route.isNullOrEmpty()) {
            navigateToHome()
            return
        }

        setContent {
            val rootNavController = rememberNavController()
            AppTheme {
                ProfileNavigationScreen(
                    homeRoute = route,
                    viewModel = viewModel,
                    nestedRoute = nestedNavigation,
                    bonusFamily = bonusFamily,
                    bonusCategory = bonusCategory,
                    bonusesAllSportsClick = {
                        onMainNavigationClick(MainNavRoute.Sport())
                    },
                    allCasinoGamesClick = {
                        onMainNavigationClick(MainNavRoute.Casino())
                    },
                    onSportBonusItemClick = { action ->
                        onActionEvent(
                            action = action,
                            navController = rootNavController,
                        )
                    },
                    onMenuClick = { action ->
                        onActionEvent(action)
                    },
                    onNavigate = { route ->
                        // A route that leads nowhere maps to NavigateAction.Nothing.
                        resolveAction(routeName = route) ?: NavigateAction.Nothing
                    },
                    onNavigateAction = { action ->
                        onActionEvent(action = action)
                    },
                    onBackClick = {
                        navigateToHome()
                    },
                )
            }
        }

        // The flow's values may be null. Only true finishes the activity, while null or false are
        // ignored.
        collectWhenStarted(AppDialogManager.loadingFlow) {
            if (it == true) {
                navigateToHome()
            }
        }
        // Example: the PersonalData route always loads document types. The Security route loads
        // them only when IS_NEW_PLAT is set or HAS_CASINO_PAGE is false. Every other route skips
        // the load.
        if (isSkippedRoute(routeName = route))
            viewModel.loadDocumentTypes()

        // The callback is enabled from the start, so back presses go to navigateBack instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    private fun navigateToHome() {
        finishSafely()
    }

    private fun isSkippedRoute(routeName: String): Boolean {
        return routeName == ProfileMenuRoute.PersonalData.route ||
                (routeName == ProfileMenuRoute.Security.route && (BuildConfigApp.IS_NEW_PLAT || !BuildConfigApp.HAS_CASINO_PAGE))
    }

    /**
     * Reapplies the top-navigation status bar colour, unsubscribes jalveDorManager and clears the
     * shared loading flag before the superclass teardown runs.
     */
    override fun onDestroy() {
        setStatusBarColor(
            ThemeWrapper.themeColors.topNavigation,
            ThemeWrapper.isDarkMode
        )

        jalveDorManager.unsubscribe()
        AppDialogManager.setLoadingFlag(null)
        super.onDestroy()
    }

    /**
     * Sets the status bar colour again on every resume, so it is restored each time the activity
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColor(
            ThemeWrapper.themeColors.topNavigation,
            ThemeWrapper.isDarkMode
        )
    }

    override fun onStart() {
        super.onStart()
        // Resets the shared flag to null on every start. Only a later true value makes the
        // collector in onCreate finish the activity.
        AppDialogManager.setLoadingFlag(null)
    }

    companion object {
        fun start(context: Context, route: MenuData) {
            startWithRoute(context, route.route)
        }

        /**
         * The route may be null. That case reaches the isNullOrEmpty check in onCreate, and the
         * activity then finishes at once.
         */
        fun startWithRoute(context: Context, route: String?) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("route", route)
            context.startActivity(intent)
        }

        /**
         * Both bonus values are stored as Serializable extras under the keys that onCreate reads
         * with getSerializable.
         */
        fun startWithBonus(
            context: Context,
            route: String,
            bonusFamily: BonusFamily,
            bonusCategory: BonusCategoryV2,
        ) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("route", route)
            intent.putExtra("bonusFamilyKey", bonusFamily)
            intent.putExtra("bonusCategoryKey", bonusCategory)
            context.startActivity(intent)
        }

        /**
         * The nested extra is written only when it is non-empty. Otherwise onCreate reads null and
         * passes no nested route to the screen.
         */
        fun startWithNested(context: Context, route: String?, nestedNavigation: String?) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("route", route)
            if (!nestedNavigation.isNullOrEmpty()) {
                intent.putExtra("nestedNavigation", nestedNavigation)
            }
            context.startActivity(intent)
        }
    }
}
