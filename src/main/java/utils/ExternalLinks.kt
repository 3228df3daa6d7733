package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a link whose scheme the web view can't load (mailto:, tel:, a store or messenger link) to
 * the app that handles it. Web links and the app's own scheme stay in the web view: false for
 * those, and for a link no installed app takes.
 */
fun Context.openInExternalApp(link: String): Boolean {
    val uri = Uri.parse(link)
    val scheme = uri.scheme?.lowercase() ?: return false
    if (scheme == "http" || scheme == "https" || scheme == "exampleapp") return false
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/**
 * A web page that handed a link on to the browser is closed, so coming back from the browser
 * lands on the screen that opened the page. Without an activity nothing happens.
 */
fun onExternalUrlOpened(activity: Activity?) {
    activity?.finish()
}
