/*
 * Opens a web page in BaseBriraVexWebScreen with an app bar. The URL is read from the back-stack
 * entry's "url" argument.
 */
package app.profile

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import briravex.BaseBriraVexWebScreen

class ProfileUrlRoute(private val onBack: () -> Unit) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        // The arguments bundle may be null. API 33+ uses the typed getSerializable overload, while
        // older versions use the untyped one with a safe cast, so a non-String value yields null.
        val url =  entry.arguments?.run {
                            if (Build.VERSION.SDK_INT >= 33) getSerializable("url", String::class.java) else getSerializable("url") as? String
                        }
        // When url is null, the route composes nothing, not even an app bar.
        if (url != null) {
            BaseBriraVexWebScreen(
                urlToOpen = url,
                showAppbar = true,
                onBack = onBack
            )        }

    }

}
