package com.selvetia.casino.feature.settings

class BalanceVisibilityCollector(
    private val model: SettingsViewModel,
) {
    /**
     * This suspends for as long as showBalance keeps emitting, and each value overwrites
     * isBalanceVisible.
     */
    suspend fun execute() {
        model.settingsDataStore.showBalance.collect { show -> emitShowBalance(show) }
    }

    private fun emitShowBalance(show: Boolean) {
        model.updateState(isBalanceVisible = show)
    }
}
