package com.selvetia.casino.feature.settings

import app.consent2.AppDialogManager
import app.util4.doubleOrZero
import com.selvetia.data.prefs.TranslationsPrefService

class SaveEnableMelveDor(
    private val model: SettingsViewModel,
    private val enableMelveDor: Boolean
) {
    suspend operator fun invoke() {
        // This raise runs even when disabling. An amount below the minimum is raised first, e.g.
        // 0.5 with minimum 1.0 is saved as 1.0. Passing showSuccess false leaves one success
        // message.
        if (doubleOrZero(model.settings.melveDorAmount) < model.minMelveDorAmount()) {
            model.updateMelveDorAmount(amount = model.minMelveDorAmount(), showSuccess = false)
        }

        model.dataStore.setEnableMelveDor(enableMelveDor)
        model.settings.enableMelveDor = enableMelveDor

        model.updateState(isEnableMelveDorUpdated = enableMelveDor)
        AppDialogManager.showMessage(
            message = TranslationsPrefService.account.success
        )
    }
}
