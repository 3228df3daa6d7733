package app.net

import android.os.Build

/**
 * The User-Agent that the app's sockets send: a mobile browser string marked as the native app.
 */
object UserAgentProvider {
    @JvmStatic
    val userAgent: String
        get() = "Mozilla/5.0 (Linux; Android" + Build.VERSION.SDK_INT + "," + Build.BRAND +
            " AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36 AndroidApp MobNative"
}
