/*
 * Renders Games247Screen as the whole Compose content of this casino games fragment.
 */
package com.selvetia.app.application.games.ui

import androidx.compose.runtime.Composable
import games247.Games247Screen

class CasinoGamesFragment : BaseCasinoGamesFragment() {

    @Composable
    override fun renderContent() {
        Games247Screen()
    }
}
