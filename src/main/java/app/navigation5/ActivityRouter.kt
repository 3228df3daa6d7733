/*
 * Picks which top-level activity to open from build configuration, runtime flags and the bottom
 * navigation's selected route. navigateWithTermsCheck tags the intent and then hands off to
 * navigateByDynamicRoute. navigateToStartPage does not relaunch the page the caller is already on.
 * showConfirmDialog is separate: it shows a login options dialog when a feature flag and the
 * caller's request both allow it.
 */
package app.navigation5

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.fenvimex.FeatureFlags
import app.util4.activity
import app.wiring.ConstantFlags
import authentication.loginoption.LoginOptionsDialogFragment
import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.esport.activity.ESportActivity
import com.selvetia.app.application.landing.LandingActivity
import com.selvetia.app.application.main.AppMainActivity
import com.selvetia.app.application.main.MainActivity
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.melbetgh.R
import com.selvetia.melbetgh.R.id as ViewIds
import app.navbar2.BottomNavState

object ActivityRouter {

    @JvmStatic
    fun navigateByDynamicRoute(context: Context, intent: Intent? = null) {
        // The selected bottom-nav route picks the target only when dynamic navigation is on and
        // the platform is not the new one; otherwise the fixed MAIN_PAGE setting decides.
        if (BuildConfigApp.hasDynamicsNavigation && !BuildConfigApp.IS_NEW_PLAT) {
            when (val route = BottomNavState.selectedRoute) {
                is MainNavRoute.Casino -> CasinoActivity.start(context, intent)
                is MainNavRoute.ESport -> ESportActivity.launch(context, intent, ViewIds.e_sport_live)
                is MainNavRoute.LandingHome -> LandingActivity.start(context, intent)
                is MainNavRoute.Sport, is MainNavRoute.Custom -> {
                    // AppMainActivity is started without the incoming intent, so any extras it
                    // carries are not passed on.
                    if (ConstantFlags.appMainFlag) {
                        AppMainActivity.start(context)
                    } else {
                        MainActivity.launch(context, intent, R.id.home)
                    }
                }
            }
        } else {
            // MAIN_PAGE maps 1 to landing, 2 to the main screen and 3 to casino; any other value,
            // including 0, falls back to MainActivity on the home tab.
            when (BuildConfigApp.MAIN_PAGE) {
                1 -> LandingActivity.start(context, intent)
                2 -> {
                    if (ConstantFlags.appMainFlag) {
                        AppMainActivity.start(context)
                    } else {
                        MainActivity.launch(context, intent, R.id.home)
                    }
                }
                3 -> CasinoActivity.start(context, intent)
                else -> MainActivity.launch(context, intent, R.id.home)
            }
        }
    }

    // Opens the configured start page unless the current activity already is that page.
    @JvmStatic
    fun navigateToStartPage(context: Context, intent: Intent? = null) {
        val activity = context.activity
        when (BuildConfigApp.MAIN_PAGE) {
            // Page 0 relaunches MainActivity every time, unlike pages 1 to 3, which first check
            // the current activity.
            0 -> MainActivity.launch(context, intent, R.id.home)
            1 -> {
                if (activity is LandingActivity == false) {
                    LandingActivity.start(context, intent)
                }
            }
            2 -> {
                if (activity is MainActivity == false) {
                    MainActivity.launch(context, intent, R.id.home)
                }
            }
            3 -> {
                if (activity is CasinoActivity == false) {
                    CasinoActivity.start(context, intent)
                }
            }
            else -> MainActivity.launch(context, intent, R.id.home)
        }
    }

    @JvmStatic
    fun navigateWithTermsCheck(context: Context, intent: Intent? = null) {
        var outIntent = intent
        if (ConstantFlags.liveFlag) {
            // putExtra returns the same Intent, so a caller-supplied intent is changed in place;
            // when there is no intent, a new empty one carries the flag.
            outIntent = (outIntent ?: Intent()).putExtra("checkTermsAndConditions", true)
        }
        navigateByDynamicRoute(context, outIntent)
    }

    fun showConfirmDialog(
        fragmentManager: FragmentManager,
        requested: Boolean,
        onOkButton: () -> Unit,
    ): Boolean {
        // Returns true only when the dialog was shown, so the caller can skip its own handling;
        // onOkButton is passed to the dialog and not invoked here.
        if (FeatureFlags.isFenviMexEnabled() && requested) {
            LoginOptionsDialogFragment.show(fragmentManager, onOkButton)
            return true
        }
        return false
    }
}
