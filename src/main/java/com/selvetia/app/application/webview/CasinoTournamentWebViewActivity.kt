/*
 * Hosts the casino tournaments Compose screen and colours the status bar to match the theme
 * surface. The screen's back callback and the system back press both close the activity through
 * finishSafely, and action clicks are forwarded to navigate with a null second argument.
 */
package com.selvetia.app.application.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import com.selvetia.casino.domain.enums.NavigateAction
import dagger.hilt.android.AndroidEntryPoint
import app.promo.AppTheme
import app.theme.ThemeWrapper
import tournament.CasinoTournamentsScreen
import app.util4.finishSafely
import app.util4.setStatusBarColorLong

/**
 * Presents the casino tournaments screen in its own full-screen activity.
 */
@AndroidEntryPoint
class CasinoTournamentWebViewActivity : Hilt_CasinoTournamentWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // This passes the packed Compose colour value as a Long, not an ARGB Int.
                setStatusBarColorLong(MaterialTheme.colorScheme.surface.value.toLong(), ThemeWrapper.isDarkMode)
                // The callbacks are remembered against this activity so recompositions reuse them.
                CasinoTournamentsScreen(
                    onBack = remember(this) { { finishSafely() } },
                    onActionClick = remember(this) {
                        { actionType: NavigateAction -> navigate(actionType, null) }
                    },
                )
            }
        }
    }

    @Deprecated("Superseded by OnBackPressedDispatcher")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finishSafely()
    }

    companion object {
        /**
         * No extras are needed, since the screen reads nothing from the intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CasinoTournamentWebViewActivity::class.java))
        }
    }
}
