/*
 * Shows a web game page in a full-screen Compose web view, with a loading layout over it until
 * login is settled and the page reports that it has opened. The intent supplies the url, title,
 * toolbar flag and login flag. The view model builds the address to load and checks login. An
 * injected token feed adds user data, and a new value from either recomposes the screen and can
 * reveal the web view.
 */
package com.selvetia.app.application.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import com.selvetia.casino.feature.briravex.BriraVexWebViewModel
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.toArgb
import app.ui.loading.LoadingLayout
import app.promo.AppTheme
import app.theme.ThemeWrapper
import app.util4.finishSafely
import app.util4.setStatusBarColor
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState
import com.google.accompanist.web.rememberWebViewState

@AndroidEntryPoint
class BackgammonWebViewActivity : Hilt_BackgammonWebViewActivity() {

    /**
     * Hilt fills this during super.onCreate. Its current value is passed to the web view state as
     * the user's token data.
     */
    @Inject
    lateinit var userTokenLiveData: LiveData<LoginResponse?>

    private val viewModel: BriraVexWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                this@BackgammonWebViewActivity.setStatusBarColor(MaterialTheme.colorScheme.surface.toArgb(), ThemeWrapper.isDarkMode)
                val userToken by userTokenLiveData.observeAsState()

                // An absent url gives an empty string, so the web view is never composed and
                // loading stays on.
                val url = intent?.extras?.getString("webViewUrl").orEmpty()
                val title = intent?.extras?.getString("title")
                // getBoolean returns false for an absent hideToolbar, so the toolbar is shown by
                // default.
                val showToolbar = intent?.extras?.getBoolean("hideToolbar") != true
                val prepareUrl by viewModel.buildUrl(url).collectAsState()

                // An absent ignoreLogin counts as true, which is the case that waits. With no
                // token and checkLoginState still null, isLoggedIn is false until one arrives.
                val ignoreLoginData = intent?.extras?.getBoolean("ignoreLogin", true) == true
                val checkLoginState by viewModel.prepareLogin(ignoreLoginData).collectAsState(null)

                val isLoggedIn = !ignoreLoginData || userToken != null || checkLoginState == true

                // Becomes true once the web view reports that the page has opened
                var isOpen by remember { mutableStateOf(false) }

                // Loading stays on after the web view is composed, because only onPageLoaded sets
                // isOpen.
                LoadingLayout(
                    modifier = Modifier.fillMaxSize(),
                    isLoading = !isLoggedIn || !isOpen
                ) {
                    if (prepareUrl.isNotEmpty() && isLoggedIn) {
                        // The onClose and onPageLoaded lambdas are remembered so each
                        // recomposition passes the same instances. The string that onPageLoaded
                        // receives is ignored.
                        BriraVexWebView(
                            state = rememberBriraVexWebViewState(
                                url = prepareUrl,
                                languageCode = viewModel.languageCode,
                                webViewState = rememberWebViewState(url),
                                userTokenData = userToken,
                                showAppbar = showToolbar,
                                appBarTitle = title.orEmpty(),
                            ),
                            modifier = Modifier.fillMaxSize(),
                            navigationIcon = Icons.Filled.Close,
                            onClose = remember(this@BackgammonWebViewActivity) {
                                { this@BackgammonWebViewActivity.finishSafely() }
                            },
                            onPageLoaded = remember { { _: String? -> isOpen = true } },
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Opens the web game at the url under the title, as WebViewActivity.launch opens a page: with
         * ignoreLogin false it shows at once, signed in or not.
         */
        fun start(context: Context, url: String, title: String? = null) = context.startActivity(
            Intent(context, BackgammonWebViewActivity::class.java).putExtra("webViewUrl", url).putExtra("title", title)
                .putExtra("ignoreLogin", false)
        )
    }
}
