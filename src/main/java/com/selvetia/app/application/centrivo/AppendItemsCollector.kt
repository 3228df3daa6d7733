package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.settings.model.ChooserItemEntity
import app.util4.replaceContents

/**
 * Collects region lists into model.regions; each non-empty emission goes through
 * CollectionHelpers.replaceContents.
 */
internal class AppendItemsCollector(
    private val model: RegistrationViewModel
) : FlowCollector<List<ChooserItemEntity>> {
    override suspend fun emit(value: List<ChooserItemEntity>) {
        appendItems(value)
    }

    private fun appendItems(list: List<ChooserItemEntity>) {
        // An empty result leaves the current regions untouched.
        if (list.isNotEmpty()) {
            model.regions.replaceContents(list)
        }
    }
}
