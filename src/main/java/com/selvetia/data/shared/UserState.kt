/*
 * Process-wide logout signal: logoutUser stores a (logout, keepPreviousActivity) pair, then calls
 * Config.settingsForLogOutState; observers collect the read-only logoutUser flow.
 */
package com.selvetia.data.shared

import com.selvetia.data.configs.Config
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object UserState {
    /**
     * The first element stays null until logoutUser runs.
     */
    private val logoutUserState: MutableStateFlow<Pair<Boolean?, Boolean>> by lazy {
        MutableStateFlow(Pair(null, false))
    }

    @JvmStatic
    fun logoutUser(logout: Boolean? = true, keepPreviousActivity: Boolean = false) {
        // StateFlow skips equal values, so an identical repeated call emits nothing new.
        logoutUserState.value = Pair(logout, keepPreviousActivity)
        Config.settingsForLogOutState()
    }

    val logoutUser: StateFlow<Pair<Boolean?, Boolean>>
        get() = logoutUserState.asStateFlow()
}
