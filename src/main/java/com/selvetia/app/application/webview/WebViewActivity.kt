/*
 * Shows a URL passed through intent extras in a Compose web view, choosing between a footer
 * variant and a plain variant with its own app bar. The extras written by launch are read in
 * onCreate. The view model turns the raw link into the shown url, reports a login result, and
 * supplies footer items and the language code. The injected user LiveData and that login result
 * decide whether the web view is composed at all, and a loading overlay stays up until the page
 * reports a load or request. Links other than the start link are mapped through resolveDeepLink
 * into navigation actions.
 */
package com.selvetia.app.application.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.briravex.BriraVexWebViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import dagger.hilt.android.AndroidEntryPoint
import app.extensions2.resolveDeepLink
import app.util4.finishSafely
import app.theme.ThemeWrapper
import app.util4.setStatusBarColor
import javax.inject.Inject
import app.ui.loading.LoadingLayout
import app.promo.AppTheme
import briravex.FooterWebView
import footer2.FooterSection
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    /**
     * Scoped to the activity by viewModels(), so the url, login and footer flows survive
     * configuration changes.
     */
    private val viewModel: BriraVexWebViewModel by viewModels()

    /**
     * A non-null value lets the page show when ignoreLogin is set, and it is also passed to the
     * web view as the user's login data.
     */
    @Inject
    lateinit var userTokenLiveData: LiveData<LoginResponse?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val backgroundColor = MaterialTheme.colorScheme.background
                // Runs on every recomposition of this block, keeping the status bar in step with
                // the theme background and the dark mode flag.
                this@WebViewActivity.setStatusBarColor(backgroundColor.toArgb(), ThemeWrapper.isDarkMode)
                // observeAsState starts from the LiveData's current value, so a user who is
                // already signed in counts from the first frame.
                val user = userTokenLiveData.observeAsState()
                val intent = this@WebViewActivity.intent
                // A missing url extra becomes an empty string. If the built url stays empty,
                // nothing is drawn inside the loading layout.
                val link = intent?.extras?.getString("webViewUrl") ?: ""
                val headerTitle: String? = intent?.extras?.getString("title")
                val hideToolbar =
                    intent?.extras?.getBoolean("hideToolbar", false) == true

                // collectAsState with no initial value means buildUrl hands back a StateFlow, so
                // its current value is used at once.
                val url: String by viewModel.buildUrl(link).collectAsState()
                // Read with a default of true when absent, while launch always writes this extra
                // with a default of false.
                val ignoreLogin =
                    intent?.extras?.getBoolean("ignoreLogin", true) == true

                // Starts as null, which the gate below treats the same as false until the flow
                // emits.
                val isLogged = viewModel.prepareLogin(ignoreLogin).collectAsState(null)

                val languageCode = viewModel.languageCode

                // Reduces to !ignoreLogin || user != null || isLogged == true. With ignoreLogin
                // true, no user and isLogged null, it is false; once prepareLogin emits true, it
                // becomes true. With ignoreLogin false, it is always true.
                val showWebView: Boolean by remember(
                    ignoreLogin, user.value, isLogged.value
                ) {
                    derivedStateOf { (!ignoreLogin || user.value != null) || isLogged.value == true }
                }

                // collectAsStateWithLifecycle stops collecting while the activity is below STARTED
                // and keeps the last items.
                val menuItems by viewModel.footerState.collectAsStateWithLifecycle()
                // Set true only by the page callbacks (onRequest in the footer branch,
                // onPageLoaded otherwise) and never reset here.
                var refresh by remember { mutableStateOf(false) }
                // Loading stays on unless both flags are true. With showWebView true and refresh
                // false, loading is still true, so the overlay hides only after the first page
                // callback. Keying on both flags recomputes it when either changes.
                val loading by remember(showWebView, refresh) {
                    mutableStateOf(showWebView.not() || refresh.not())
                }

                LoadingLayout(
                    modifier = Modifier.fillMaxSize(),
                    isLoading = loading
                ) {
                    if (url.isNotEmpty() && showWebView) {
                        val footerItems = menuItems
                        // Case-insensitive substring match on the built url, so a path such as
                        // "/Info/terms" or anything containing "/metra" qualifies.
                        val isFooterVisible = (url.contains("/pages/", ignoreCase = true)
                                || url.contains("/info/", ignoreCase = true)
                                || url.contains("/metra", ignoreCase = true)
                                || url.contains("/measures", ignoreCase = true)
                                )
                        // The footer variant also needs at least one footer item and a build where
                        // dynamics navigation is off or IS_NEW_PLAT is set. Otherwise the plain
                        // web view with its own app bar is used.
                        if (isFooterVisible && footerItems.isNotEmpty()
                            && (!BuildConfigApp.hasDynamicsNavigation || BuildConfigApp.IS_NEW_PLAT)
                        ) {
                            // FooterWebView hands its subtitle to the page state as the language code.
                            FooterWebView(
                                footerItems = footerItems.filterIsInstance<FooterSection>(),
                                modifier = Modifier.fillMaxSize(),
                                url = url,
                                subtitle = languageCode,
                                title = headerTitle,
                                loginResponse = user.value,
                                handleCustomLink = { url ->
                                    if (url == link) {
                                        // Matching is against the raw extra, not the built url.
                                        // The start link yields Nothing, so it is not turned into
                                        // an app navigation.
                                        NavigateAction.Nothing
                                    } else {
                                        resolveDeepLink(url)
                                    }
                                },
                                onActionEvent = {
                                    onActionEvent(it)
                                },
                                onMenuClick = {
                                    onMenuClick(it, false)
                                },
                                onRequest = {
                                    refresh = true
                                },
                                onBack = {
                                    finishSafely()
                                }
                            )
                        } else {
                            // hideToolbar only affects this branch, through showAppbar, and a
                            // missing title becomes an empty app bar title.
                            BriraVexWebView(
                                state = rememberBriraVexWebViewState(
                                    url = url,
                                    languageCode = languageCode,
                                    userTokenData = user.value,
                                    showAppbar = !hideToolbar,
                                    appBarTitle = headerTitle ?: ""
                                ),
                                modifier = Modifier.fillMaxSize(),
                                onNavigate = { url ->
                                    if (url == link) {
                                        return@BriraVexWebView NavigateAction.Nothing
                                    } else {
                                        val action = resolveDeepLink(url)
                                        // A Login action opens the sign-in before being
                                        // returned. The footer branch returns the resolved action
                                        // without this step.
                                        if (action is NavigateAction.Login) {
                                            openLogin()
                                        }
                                        return@BriraVexWebView action
                                    }
                                },
                                onClose = {
                                    finishSafely()
                                },
                                onPageLoaded = {
                                    refresh = true
                                })
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each argument goes into an extra under the key onCreate reads, and the activity is then
         * started from the given context.
         */
        fun launch(
            context: Context,
            webViewUrl: String? = null,
            title: String? = null,
            hideToolbar: Boolean = false,
            ignoreLogin: Boolean = false,
            hideHeader: Boolean = false,
        ) {
            val i = Intent(context, WebViewActivity::class.java)
            i.putExtra("webViewUrl", webViewUrl)
            i.putExtra("title", title)
            i.putExtra("hideToolbar", hideToolbar)
            i.putExtra("ignoreLogin", ignoreLogin)
            i.putExtra("hideHeader", hideHeader)
            context.startActivity(i)
        }

        /**
         * JvmStatic exposes start as a static method to Java callers. It leaves ignoreLogin and
         * hideHeader at false, so the page is shown without waiting for a login.
         */
        @JvmStatic
        fun start(context: Context, webViewUrl: String?, title: String?, hideToolbar: Boolean) {
            launch(context, webViewUrl, title, hideToolbar)
        }
    }

}
