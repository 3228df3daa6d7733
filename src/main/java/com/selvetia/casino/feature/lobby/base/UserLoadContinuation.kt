package com.selvetia.casino.feature.lobby.base

import com.selvetia.data.response.user.UserShared

/** Runs for each new player (or logout): the lobby shows the logged-in or the guest state. */
class UserLoadContinuation(
    private val model: CasinoLobbyViewModel
) : suspend (UserShared?) -> Unit {
    override suspend fun invoke(user: UserShared?) {
        model.updateState(isLoggedIn = user != null)
    }
}
