package com.selvetia.casino.feature.lobby.universal.standard

/**
 * Collects the ticker flow and runs a refresh on every emission.
 */
internal class DelayedEmitCoroutine(
    private val model: CULobbyStandardViewModel,
) {
    suspend operator fun invoke() {
        // A slow refreshCounts delays handling of later ticks, because collection runs
        // sequentially.
        model.tickerFlow(5000L).collect {
            model.refreshCounts()
        }
    }
}
