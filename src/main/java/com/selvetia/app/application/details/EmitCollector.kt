package com.selvetia.app.application.details

import util.collections.IndexedMap

class EmitCollector(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val map: IndexedMap<*, *>
) {
    suspend operator fun invoke() {
        // Puts this map into telvaViaUpdates, the stream that DelayedCollector reads.
        model.telvaViaUpdates.emit(map)
    }
}
