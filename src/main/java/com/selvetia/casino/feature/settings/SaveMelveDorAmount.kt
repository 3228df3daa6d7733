package com.selvetia.casino.feature.settings

import app.consent2.AppDialogManager
import com.selvetia.data.prefs.TranslationsPrefService

class SaveMelveDorAmount(
    private val model: SettingsViewModel,
    private val amount: Double,
    private val showSuccess: Boolean
) {
    /**
     * Persists first, then updates settings, then state. The success message shows only when
     * showSuccess is true, which SaveEnableMelveDor leaves false.
     */
    suspend operator fun invoke() {
        model.dataStore.setMelveDorAmount(amount)
        model.sharedPrefs.melveDorAmount = amount
        model.emitUpdate(melveDorAmount = amount)
        if (showSuccess) {
            AppDialogManager.showMessage(
                message = TranslationsPrefService.account.success
            )
        }
    }
}
