package com.selvetia.app.application.authentication

import app.common.CurrencySymbols
import app.consent2.AppDialogManager
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.data.configs.Config
import com.selvetia.data.response.user.UserShared
import formatting.parseLongOrZero
import kotlinx.coroutines.flow.FlowCollector

internal class UserSharedCollector2(
    private val model: AuthenticationViewModel,
    private val type: AuthenticationFlowType
) : FlowCollector<UserShared?> {
    /**
     * A null user only resets the flag through lambdaSetSessionExpired(false) and skips every
     * login step below.
     */
    override suspend fun emit(value: UserShared?) {
        if (value == null) {
            model.lambdaSetSessionExpired(false)
            return
        }

        // Only the first account of this type is checked. With no such account, the stored auth
        // mode is kept as it is.
        val id = model.accountManager.getAccountsByType("com.selvetia.melbetgh")
        val firstOrNull = if (id.isNotEmpty()) {
            id[0]
        } else {
            null
        }
        if (firstOrNull != null) {
            // A missing or unparsable client_id becomes 0, so it never matches a real id and the
            // auth mode is removed.
            val remoteId = parseLongOrZero(
                model.accountManager.getUserData(
                    firstOrNull,
                    "client_id"
                )
            )
            if (value.id != remoteId) {
                model.prefs.removeAuthMode()
            }
        }
        model.lambdaOnLoginSuccess(value, type)
        CurrencySymbols.setCurrencyCode(value.currencyShortName)
        // Only registration flows re-emit the user with isJustRegistered set to true.
        if (type == AuthenticationFlowType.ONE_CLICK_REGISTRATION || type == AuthenticationFlowType.STANDARD_REGISTRATION) {
            model.userLiveDataRaw.emit(value.copy(isJustRegistered = true))
        }
        model.showVerificationDialog(value)
        if (!Config.isDayOfMultiBetsAllowedForUser) {
            model.jalveDorManager.disableDayOfMultiBets()
        }

        // Manual and ITS_ME logins collect player data. Every other flow clears the tertiary flag
        // instead.
        if (type == AuthenticationFlowType.MANUAL_LOGIN
            || type == AuthenticationFlowType.ITS_ME_LOGIN
        ) {
            model.playerData().collect(UserInfoLogger)
        } else {
            AppDialogManager.setTertiaryFlag(false)
        }
    }
}
