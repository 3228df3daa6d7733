package com.selvetia.casino.feature.settings

import kotlinx.coroutines.flow.FlowCollector

// Relays favorite bets flow values into the UI state.
class FavoriteBetsCollector(private val model: SettingsViewModel) : FlowCollector<DoubleArray> {
    override suspend fun emit(value: DoubleArray) {
        applyFavoriteBets(value)
    }

    /**
     * Converted to a List, each emission replaces the previous favorites entirely.
     */
    private fun applyFavoriteBets(bets: DoubleArray) {
        model.emitUpdate(favoriteAmounts = bets.toList())
    }
}
