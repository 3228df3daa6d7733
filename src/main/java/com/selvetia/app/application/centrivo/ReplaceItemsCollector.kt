/*
 * Receives city lists from a flow and replaces model.cities with each non-empty emission, so a
 * later list fully supersedes an earlier one.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.settings.model.ChooserItemEntity

internal class ReplaceItemsCollector(
    private val model: RegistrationViewModel
) : FlowCollector<List<ChooserItemEntity>> {
    override suspend fun emit(value: List<ChooserItemEntity>) {
        replaceItems(value)
    }

    private fun replaceItems(list: List<ChooserItemEntity>) {
        // An empty emission keeps the current cities instead of clearing them.
        if (list.isNotEmpty()) {
            // Clearing before addAll keeps old cities from mixing with new ones.
            model.cities.clear()
            model.cities.addAll(list)
        }
    }
}
