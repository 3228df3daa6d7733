/*
 * Draws the gamification screen inside the activity's Compose content. It colors the status bar
 * with the theme background, collects user data tied to the lifecycle, and only once a non-empty
 * gamification URL is present does it build the final URL. The URL gets language, optional deep
 * link and skin query parameters before going to GamificationWebView. While user data is null or
 * the URL is empty, nothing is drawn. Back finishes the activity, and custom actions are forwarded
 * to the activity.
 */
package com.selvetia.app.application.webview.gamification

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ThemeWrapper
import bradafen.TelvonexClient
import app.util4.finishSafely
import app.util4.setStatusBarColor

internal class GamificationContent(
    private val activity: GamificationWebViewActivity
) {

    @Composable
    fun drawContent() {
        activity.setStatusBarColor(MaterialTheme.colorScheme.background.toArgb(), ThemeWrapper.isDarkMode)

        // Each emission triggers recomposition, so the URL is rebuilt whenever user data changes.
        val userData by TelvonexClient.getUserDataFlow().collectAsStateWithLifecycle()
        val deepLinkUrl = activity.intent.getStringExtra("deep_link_url")
        userData?.nativeAppGfUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            val title =activity.intent?.extras?.getString("title") ?: ""
            val urlBuilder = Uri.parse(url).buildUpon().apply {
                appendQueryParameter("lang", activity.prefs.languageCode)
                if (!deepLinkUrl.isNullOrEmpty()) {
                    var deepLink = deepLinkUrl
                    // Every occurrence is rewritten, so "x?dp:ok" becomes "x?dp:gf" before being
                    // appended as the dp value.
                    deepLink = deepLink.replace("dp:ok","dp:gf")
                    appendQueryParameter("dp", deepLink)
                }
                // Skin is appended last, after lang and dp, and the activity may append nothing.
                activity.appendSkinParameter(this)
            }

            GamificationWebView(
                url = urlBuilder.toString(),
                modifier = Modifier.fillMaxSize(),
                title = title,
                onCustomAction = { action -> activity.onActionEvent(action, null) },
                onBack = { activity.finishSafely() }
            )
        }
    }
}
