package com.selvetia.app.application.details

import ag0.i_2

class MatchUpdateCollector(
    private val model: LiveMatchDetailsKotlinViewModel
) {
    suspend operator fun invoke() {
        // Each bet slip manager update goes to ListItemsUpdater through i_2.j.
        i_2.j(model.jalveDorManager.updates, ListItemsUpdater(model))
    }
}
