/*
 * Decides what the refer-a-friend entry does and then closes the activity. A logged-in user gets a
 * web view activity showing the invite page for their language, and anyone else is sent to login.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.finishSafely

internal class ReferAFriendContent(
    private val activity: MoreActivity
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        backStackEntry: NavBackStackEntry
    ) {
        // No separator is added between the origin and the language code, so the origin's own
        // trailing characters decide how the two are joined.
        val url: String = Config.originUrl +
            activity.sharedPrefs.languageCode + "/ReferAFriend/Invite/"
        val titlePage: String =
            TranslationsPrefService.mainMenu.referAFriend

        if (activity.isUserLoggedIn()) {
            WebViewActivity.launch(
                context = LocalContext.current,
                webViewUrl = url,
                title = titlePage
            )
        } else activity.openLogin()

        activity.finishSafely()
    }
}
