/*
 * Keeps the profile state's login and verification flags in step with the user and token flows,
 * and collect suspends for as long as those flows keep emitting.
 */
package com.selvetia.casino.feature.profile

import kotlinx.coroutines.flow.combine

class LoadSettingsCoroutine(
    private val model: ProfileHomeViewModel,
) {
    suspend operator fun invoke() {
        val settings = model.settingsRepository.getSettings(true)
        // combine waits until both flows have emitted once, then emits again on each later change
        // of either flow, and only the token is used.
        model.userSharedObservable.combine(model.observeUserToken) { it, login -> it to login }
            .collect { (_, login) ->
                val showVerification = model.checkVerificationRequired()

                // A null token means logged out, and the verification check runs again on every
                // combined emission.
                model.updateState(
                    isLoggedIn = login != null,
                    userToken = login,
                    showAlertDialogForUnverifiedUser = showVerification
                )
            }
    }
}
