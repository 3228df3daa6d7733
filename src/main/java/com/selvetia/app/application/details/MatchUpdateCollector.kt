package com.selvetia.app.application.details

class MatchUpdateCollector(
    private val model: LiveMatchDetailsKotlinViewModel
) {
    suspend operator fun invoke() {
        // Each bet slip manager update goes to ListItemsUpdater.
        val updater = LiveMatchDetailsKotlinViewModel.ListItemsUpdater(model)
        model.jalveDorManager.getItemsUpdateFlow().collect { updater.invokeTyped(it) }
    }
}
