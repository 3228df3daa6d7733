/*
 * Acts as a flow collector that writes each emitted saved-pin flag and chips amount into
 * view-model state.
 */
package com.selvetia.casino.feature.settings

import kotlinx.coroutines.flow.FlowCollector

class PairStateCollector(
    private val model: SettingsViewModel,
) : FlowCollector<Pair<Boolean, Double?>> {
    override suspend fun emit(value: Pair<Boolean, Double?>) {
        applyPairState(value)
    }

    private fun applyPairState(pair: Pair<Boolean, Double?>) {
        // The first value is the saved-pin flag; the second, which may be null, is the chips
        // balance.
        val (hasSavedPin, chipsAmount) = pair
        model.updateState(
            hasSavedPin = hasSavedPin,
            chipsScoreBalance = chipsAmount,
        )
    }
}
