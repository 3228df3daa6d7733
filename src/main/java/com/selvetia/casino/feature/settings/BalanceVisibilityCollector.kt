/*
 * Mirrors the stored show-balance preference into view-model state for as long as collection runs.
 */
package com.selvetia.casino.feature.settings

class BalanceVisibilityCollector(
    private val model: SettingsViewModel,
) {
    suspend fun execute() {
        // Comparing with true turns a null preference into a hidden balance.
        model.dataStore.showBalance.collect { show -> emitShowBalance(show == true) }
    }

    private fun emitShowBalance(show: Boolean) {
        model.emitUpdate(showBalance = show)
    }
}
