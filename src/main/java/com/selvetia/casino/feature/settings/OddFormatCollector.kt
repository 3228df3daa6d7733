package com.selvetia.casino.feature.settings

import app.odds.OddFormat
import kotlinx.coroutines.flow.FlowCollector

// Relays odd format ids into the UI state as OddFormat values.
class OddFormatCollector(private val model: SettingsViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        applyOddFormat(value)
    }

    /**
     * Each id goes through OddFormat.fromId and replaces the current oddsFormat in state.
     */
    private fun applyOddFormat(i: Int) {
        model.emitUpdate(selectedOddFormat = OddFormat.fromId(i))
    }
}
