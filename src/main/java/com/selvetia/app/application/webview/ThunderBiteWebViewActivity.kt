/*
 * Shows a web page full-screen in Compose, but only once login state is ready. start packs a
 * title, a toolbar flag and a url into an Intent and launches this activity. onCreate reads the
 * url and title back, and falls back to a url built from config and the stored language code. The
 * view model supplies a flow and a LiveData, and the web view is composed only when either
 * signals.
 */
package com.selvetia.app.application.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.theme.ThemeWrapper
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.Config
import dagger.hilt.android.AndroidEntryPoint
import app.promo.AppTheme
import briravex.ThunderBiteWebView
import app.util4.finishSafely
import app.util4.setStatusBarColor

@AndroidEntryPoint
class ThunderBiteWebViewActivity : Hilt_ThunderBiteWebViewActivity() {

    companion object {
        /**
         * The extra keys written here must match the strings read in onCreate; run makes the
         * Intent the receiver, so putExtra and startActivity act on it.
         */
        fun start(
            context: Context,
            url: String? = null,
            title: String? = null,
            hideToolbar: Boolean = false,
        ) = Intent(context, ThunderBiteWebViewActivity::class.java).run {
            putExtra("title", title)
            putExtra("hideToolbar", hideToolbar)
            putExtra("webViewUrl", url)
            context.startActivity(this)
        }
    }

    /**
     * viewModels scopes this to the activity, so it outlives configuration changes and is what the
     * composition below reads.
     */
    val loginViewModel: UserCredentialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // This runs inside AppTheme's content, so the status bar takes the theme's
                // top-navigation color and dark-mode flag.
                this@ThunderBiteWebViewActivity.setStatusBarColor(
                    ThemeWrapper.themeColors.topNavigation,
                    ThemeWrapper.isDarkMode
                )

                // With no url extra, the fallback joins the origin, the language code and
                // "/thunderbite"; a code of "en" gives the origin followed by "en/thunderbite".
                val url = intent.getStringExtra("webViewUrl")
                    ?: (Config.originUrl + loginViewModel.prefs.languageCode + "/thunderbite")

                // A missing extras bundle or a missing title both yield an empty string.
                val title = intent?.extras?.getString("title").orEmpty()

                // This reads false until the flow emits.
                val isLoading = loginViewModel.buildLogin().collectAsState(false)
                // This is null until the LiveData holds a login response.
                val loginResponse = loginViewModel.userTokenLiveData.observeAsState(null)

                // Content is shown once the login flow emits true or a login response is available
                if (isLoading.value || loginResponse.value != null) {
                    // onNavigate forwards each action the page asks for to onActionEvent.
                    ThunderBiteWebView(
                        url = url,
                        title = title,
                        response = loginResponse.value,
                        modifier = Modifier.fillMaxSize(),
                        onNavigate = { action: NavigateAction -> onActionEvent(action, null) },
                        onBack = { finishSafely() },
                    )
                }
            }
        }
    }
}
