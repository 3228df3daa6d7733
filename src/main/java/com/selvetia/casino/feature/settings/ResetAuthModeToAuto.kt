package com.selvetia.casino.feature.settings

import com.selvetia.data.enums.AuthMode

// Resets authentication mode to AUTO.
class ResetAuthModeToAuto(private val model: SettingsViewModel) {
    suspend operator fun invoke() {
        // Changes settings first, then closes the dialog and shows the change.
        model.sharedPrefs.authMode = AuthMode.AUTO
        model.emitUpdate(askToEnableBiometric = false, stayLoggedIn = true)
    }
}
