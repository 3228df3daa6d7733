package currency

import app.common.CurrencySymbols
import app.fenvimex.FeatureFlags
import com.selvetia.app.managers.AppSessionState

/**
 * The signed-in user's currency (her user data's, else the one her login set), or the app's
 * default GHS when nobody is signed in.
 */
fun getCurrencyCode(): String = AppSessionState.userData?.currencyShortName
    ?: CurrencySymbols.getCurrencyCode()?.takeIf { FeatureFlags.isLoggedIn() } ?: "GHS"
