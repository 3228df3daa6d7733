/*
 * Adapts the view model's profile click into a no-argument callback.
 */
package com.selvetia.casino.feature.lobby.base

class SearchProfileHandler(
    private val model: CasinoLobbyViewModel
) : () -> Unit {

    override fun invoke() {
        model.onProfileClick()
    }
}
