/*
 * Loads brand settings, publishes the account verification types they list, then collects the
 * player state flow into StateCollector, which receives the same settings.
 */
package com.selvetia.casino.feature.personalinfo

import com.selvetia.casino.domain.enums.verification.CDVerificationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class InitialLoad(
    private val model: PersonalInfoViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        val brandSettings = model.settingsRepository.getSettings().brandSettings
        if (brandSettings != null) {
            val accountVerificationList = brandSettings.accountVerification
                ?.mapNotNull { CDVerificationType.getById(it) }
            model.updateVerificationTypes(accountVerificationList)
        }

        model.getPlayerState()
            .onStart { SetLoadedFlag(model).invoke() }
            .collect(
                StateCollector(model, brandSettings),
            )
    }
}
