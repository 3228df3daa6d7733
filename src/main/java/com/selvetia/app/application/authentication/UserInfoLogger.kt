package com.selvetia.app.application.authentication

import com.selvetia.app.utils.AppLogger
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.FlowCollector

/** Logs the player data that a manual or itsme login loads. */
internal object UserInfoLogger : FlowCollector<UserShared> {
    override suspend fun emit(value: UserShared) {
        AppLogger.info("Login player data ${value.id}")
    }
}
