/*
 * Handles each user value from a login or registration flow. A null marks the session not expired
 * and stops there. Otherwise it compares the stored account's client_id, completes the login and
 * runs follow-up steps chosen by the flow type.
 */
package com.selvetia.app.application.authentication

import app.consent2.AppDialogManager
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.data.configs.Config
import com.selvetia.data.response.user.UserShared
import app.util4.parseLongOrZero
import kotlinx.coroutines.flow.FlowCollector

internal class UserSharedCollector2(
    private val model: AuthenticationViewModel,
    private val type: AuthenticationFlowType
) : FlowCollector<UserShared?> {
    override suspend fun emit(value: UserShared?) {
        if (value == null) {
            model.setSessionExpired(false)
            return
        }

        // Only the first account of this type is checked; with none, the auth mode is kept.
        val id = model.accountManager.getAccountsByType("com.selvetia.melbetgh")
        val firstOrNull = if (id.isNotEmpty()) {
            id[0]
        } else {
            null
        }
        if (firstOrNull != null) {
            val remoteId = model.accountManager.getUserData(
                firstOrNull,
                "client_id"
            ).parseLongOrZero()
            // A mismatched client_id removes the saved auth mode before onLoginSuccess runs.
            if (value.id != remoteId) {
                model.getSharedPrefs().removeAuthMode()
            }
        }
        model.onLoginSuccess(value, type)
        if (type == AuthenticationFlowType.ONE_CLICK_REGISTRATION || type == AuthenticationFlowType.STANDARD_REGISTRATION) {
            // Registration flows also emit a copy marked isJustRegistered.
            model.userLiveDataRaw.emit(value.copy(isJustRegistered = true))
        }
        model.showVerificationDialog(value)
        if (!Config.isDayOfMultiBetsAllowedForUser) {
            model.jalveDorManager.removeTalsaVoOfTheDay()
        }

        // Manual and its-me logins collect playerData into UserInfoLogger; every other type clears
        // the tertiary flag instead.
        if (type == AuthenticationFlowType.MANUAL_LOGIN
            || type == AuthenticationFlowType.ITS_ME_LOGIN
        ) {
            model.playerData().collect(UserInfoLogger)
        } else {
            AppDialogManager.setTertiaryFlag(false)
        }
    }
}
