/*
 * Opens the campaign page in WebViewActivity and then finishes MoreActivity, so this destination
 * draws no UI of its own.
 */
package com.selvetia.app.application.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import transition.TransitionScope
import util.finishSafely
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

internal class CampaignWebContent(
    private val activity: MoreActivity,
) {

    @Composable
    fun compose(transitionScope: TransitionScope, entry: NavBackStackEntry) {
        val title = activity.getString(R.string.campaign)
        // The URL is looked up from the localized string resource, while the title shown in the
        // web view comes from the translated main-menu text on the next line.
        val url = MoreActivity.localizedUrlOf(activity, title)
        val campaign = TranslationsPrefService.mainMenu.campaign
        WebViewActivity.launch(
            context = LocalContext.current,
            title = campaign,
            url = url
        )
        activity.finishSafely()
    }

}
