package com.selvetia.app.application.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.selvetia.casino.domain.enums.NavigateAction
import dagger.hilt.android.AndroidEntryPoint
import display.isDarkMode
import palette.AppThemeColors
import app.promo.AppTheme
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
                setStatusBarColorLong(AppThemeColors.colors.surface, isDarkMode)
                CasinoTournamentsScreen(
                    onBackClick = remember(this) { { finishSafely(this) } },
                    onNavigate = remember(this) {
                        { actionType: NavigateAction -> navigate(actionType, null, null) }
                    },
                )
            }
        }
    }

    /**
     * System back uses the same finishSafely path as the screen's back button.
     */
    @Deprecated("Superseded by OnBackPressedDispatcher")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finishSafely(this)
    }

    companion object {
        /**
         * No extras are passed; the screen needs none.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CasinoTournamentWebViewActivity::class.java))
        }
    }
}
