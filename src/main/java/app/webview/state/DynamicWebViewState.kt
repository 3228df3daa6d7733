/*
 * Immutable state for a web view screen: title, URL, language code, and optional footer items and
 * login data, plus the loading and error fields required by UiState.
 */
package app.webview.state

import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import state.UiState

data class DynamicWebViewState(
    val title: String,
    val webViewUrl: String,
    val isFooterPage: Boolean,
    val langCode: String,
    val footerItems: List<*>? = null,
    val isLoggedIn: Boolean = false,
    val loginData: LoginResponse? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState {
    /**
     * Lists every constructor property in declaration order, loginData included.
     */
    override fun toString(): String {
        return "DynamicWebViewState(title=$title, webViewUrl=$webViewUrl, isFooterPage=$isFooterPage, langCode=$langCode, footerItems=$footerItems, isLoggedIn=$isLoggedIn, loginData=$loginData, showLoading=$showLoading, error=$error)"
    }
}
