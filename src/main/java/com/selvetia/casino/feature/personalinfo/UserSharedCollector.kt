/*
 * Reflects the shared user record in screen state: a null record is stored as is, otherwise
 * verification types are reloaded from brand settings and the verify buttons follow the record's
 * verified flags.
 */
package com.selvetia.casino.feature.personalinfo

import com.selvetia.casino.domain.enums.verification.CDVerificationType
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.FlowCollector

class UserSharedCollector(
    private val model: PersonalInfoViewModel,
) : FlowCollector<UserShared?> {
    override suspend fun emit(value: UserShared?) {
        handleShared(value)
    }

    private suspend fun handleShared(shared: UserShared?) {
        // The null path leaves the verification types and verify-button flags unchanged.
        if (shared == null) {
            model.updateState(userData = shared)
            return
        }
        val brandSettings = model.settingsRepository.getSettings().brandSettings
        // Without brand settings the previously published verification types stay in place.
        if (brandSettings != null) {
            val accountVerificationList = brandSettings.accountVerification
                ?.mapNotNull { CDVerificationType.getById(it) }
            model.updateVerificationTypes(accountVerificationList)
        }
        // The verify buttons are enabled while the signed-in player's email or mobile isn't verified.
        model.updateState(userData = shared, enableVerifyEmail = !shared.isEmailVerified, enableVerifyMobile = !shared.isMobileVerified)
    }
}
