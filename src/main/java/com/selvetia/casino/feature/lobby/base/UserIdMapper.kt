package com.selvetia.casino.feature.lobby.base

import com.selvetia.data.response.user.UserShared

/** The key by which the lobby tells one player from another: the player's id, null when logged out. */
object UserIdMapper : (UserShared?) -> Long? {
    override fun invoke(user: UserShared?): Long? = user?.id
}
