/*
 * Holds what a payment WebView screen shows: the page URL, optional language and login data, and
 * flags for the app bar and bottom sheet.
 */
package app.payment.webview

import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse

data class PaymentWebViewState(
    val url: String,
    val languageCode: String?,
    val userTokenData: LoginResponse?,
    val showAppbar: Boolean,
    val isInBottomSheet: Boolean,
    val appBarTitle: String,
)
