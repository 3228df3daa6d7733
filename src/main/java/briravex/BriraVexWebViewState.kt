/*
 * Immutable holder for one web view screen's inputs: URL, accompanist web view state, optional
 * language and login data, and display flags.
 */
package briravex

import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.google.accompanist.web.WebViewState

data class BriraVexWebViewState(
    val url: String,
    val webViewState: WebViewState,
    val languageCode: String?,
    val userTokenData: LoginResponse?,
    val showAppbar: Boolean,
    val appBarTitle: String,
    val hasCustomAction: Boolean,
    val launchNativeCamera: Boolean,
)
