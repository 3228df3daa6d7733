package com.selvetia.app.application.webview.gamification

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appearance.isDarkMode
import com.selvetia.casino.domain.enums.NavigateAction
import bradafen.TelvonexClient
import style.AppStyle
import app.util4.finishSafely
import app.util4.setStatusBarColorLong

internal class GamificationContent(
    private val activity: GamificationWebViewActivity
) {

    @Composable
    fun drawContent() {
        val appColors = AppStyle.colors
        activity.setStatusBarColorLong(appColors.background.value, isDarkMode())

        val userData by TelvonexClient.userDataFlow.collectAsStateWithLifecycle()
        val deepLinkUrl = activity.intent.getStringExtra("deep_link_url")
        // Nothing is drawn until userData has a non-empty nativeAppGfUrl, so a null or empty URL
        // shows a blank screen.
        userData?.nativeAppGfUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            val title =activity.intent?.extras?.getString("title") ?: ""
            val urlBuilder = Uri.parse(url).buildUpon().apply {
                appendQueryParameter("lang", activity.prefs.languageCode)
                if (!deepLinkUrl.isNullOrEmpty()) {
                    var deepLink = deepLinkUrl
                    // String.replace swaps every "dp:ok" in the deep link for "dp:gf", not just
                    // the first.
                    deepLink = deepLink.replace("dp:ok","dp:gf")
                    appendQueryParameter("dp", deepLink)
                }
                // Query order comes out as lang, then dp if present, then skin.
                activity.appendSkinParameter(this)
            }

            GamificationWebView(
                url = urlBuilder.toString(),
                modifier = Modifier.fillMaxSize(),
                title = title,
                onNavigate = { action ->
                    action?.let {
                        // A null action is never forwarded and is reported back as
                        // NavigateAction.Nothing.
                        activity.onActionEvent(it, null, null)
                    }
                    action ?: NavigateAction.Nothing
                },
                onError = { activity.finishSafely() }
            )
        }
    }
}
