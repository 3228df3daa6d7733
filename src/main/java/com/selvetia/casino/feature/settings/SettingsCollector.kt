/*
 * Pairs the latest flag and value, passing each pair to PairStateCollector.
 */
package com.selvetia.casino.feature.settings

import kotlinx.coroutines.flow.combine

suspend fun SettingsViewModel.collectSettings() {
    combine(this.observeFlag(), this.observeValue(), ::invokeWithValues)
        .collect(PairStateCollector(this))
}
