/*
 * Feeds stored odd format ids to OddFormatCollector, dropping nulls before they reach it.
 */
package com.selvetia.casino.feature.settings

import kotlinx.coroutines.flow.filterNotNull

class CollectOddFormatId(private val model: SettingsViewModel) {
    suspend operator fun invoke() = model.dataStore.oddFormatId.filterNotNull().collect(OddFormatCollector(model))
}
