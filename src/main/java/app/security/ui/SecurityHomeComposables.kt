/*
 * Holds three destination content lambdas for security screens; each takes an AnimatedContentScope
 * receiver and a NavBackStackEntry, ignores the entry and renders one screen.
 */
package app.security.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.security.twofactor.TwoFactorAuthenticationScreen
import activesessions.ui.ActiveSessionsScreen
import passkey.compose.PasskeyMainScreen

internal object SecurityHomeComposables {
    val primaryContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ActiveSessionsScreen(Modifier.fillMaxSize())
    }
    val secondaryContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TwoFactorAuthenticationScreen(Modifier.fillMaxSize())
    }
    /**
     * Unlike the other two, this passes a bare Modifier, so the passkey screen is not made to fill
     * the available space.
     */
    val tertiaryContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PasskeyMainScreen(modifier = Modifier)
    }
}
