package currency

import com.selvetia.app.managers.AppSessionState

/**
 * The signed-in user's currency, or the app's default GHS when nobody is signed in.
 */
fun getCurrencyCode(): String = AppSessionState.userData?.currencyShortName ?: "GHS"
