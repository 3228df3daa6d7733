/*
 * Takes each item the settings loader emits and writes it into UI state as the balance, with one
 * updateState call per item.
 */
package com.selvetia.casino.feature.settings

import app.settings.model.ChooserItemEntity
import kotlinx.coroutines.flow.FlowCollector

// Relays each collected item into the UI state.
class SettingsStateCollector(private val model: SettingsViewModel) : FlowCollector<ChooserItemEntity> {
    override suspend fun emit(value: ChooserItemEntity) {
        applyBalanceUpdate(value)
    }

    private fun applyBalanceUpdate(item: ChooserItemEntity) {
        model.updateState(balance = item)
    }
}
