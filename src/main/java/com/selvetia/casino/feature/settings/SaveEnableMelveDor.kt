/*
 * Saves the MelveDor flag. A stored amount below the minimum single bet is first raised to that
 * minimum, whether the flag is turned on or off. The flag is then written to the data store and
 * shared prefs, the state is updated, and success is shown.
 */
package com.selvetia.casino.feature.settings

import app.consent2.AppDialogManager
import app.util4.doubleOrZero
import com.selvetia.data.prefs.TranslationsPrefService

class SaveEnableMelveDor(
    private val model: SettingsViewModel,
    private val enableMelveDor: Boolean
) {
    suspend operator fun invoke() {
        if (model.sharedPrefs.melveDorAmount.doubleOrZero() < model.minSingleBetAmount) {
            // Runs silently here, so only the final message appears.
            SaveMelveDorAmount(model, amount = model.minSingleBetAmount, showSuccess = false)()
        }

        model.dataStore.setEnableMelveDor(enableMelveDor)
        model.sharedPrefs.enableMelveDor = enableMelveDor

        model.emitUpdate(enableMelveDor = enableMelveDor)
        AppDialogManager.showMessage(
            message = TranslationsPrefService.account.success
        )
    }
}
