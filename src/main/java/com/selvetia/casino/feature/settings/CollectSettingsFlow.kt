package com.selvetia.casino.feature.settings

// Loads the settings flow and forwards each value to SettingsStateCollector.
class CollectSettingsFlow(private val model: SettingsViewModel) {
    /**
     * Suspends while the loader's flow emits and returns only when that flow completes.
     */
    suspend operator fun invoke() {
        model.loader.loadItems().collect(SettingsStateCollector(model))
    }
}
