package com.selvetia.casino.feature.settings

import com.selvetia.data.enums.AuthMode

// Resets authentication mode to AUTO.
class ResetAuthModeToAuto(private val model: SettingsViewModel) {
    suspend operator fun invoke() {
        // Changes settings first, then closes the dialog and sets isUpdated to mark the change.
        model.settings.authMode = AuthMode.AUTO
        model.updateState(isAuthModeDialogVisible = false, isUpdated = true)
    }
}
