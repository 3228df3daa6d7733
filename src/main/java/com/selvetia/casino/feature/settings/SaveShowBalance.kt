/*
 * Stores the show-balance flag in the data store without touching UI state.
 */
package com.selvetia.casino.feature.settings

class SaveShowBalance(
    private val model: SettingsViewModel,
    private val showBalance: Boolean
) {
    suspend operator fun invoke() {
        model.dataStore.setShowBalance(showBalance)
    }
}
