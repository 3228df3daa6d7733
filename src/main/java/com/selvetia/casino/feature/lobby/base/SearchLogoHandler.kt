/*
 * Adapts the view model's logo click into a no-argument callback.
 */
package com.selvetia.casino.feature.lobby.base

class SearchLogoHandler(
    private val model: CasinoLobbyViewModel
) : () -> Unit {

    override fun invoke() {
        model.onLogoClick()
    }
}
