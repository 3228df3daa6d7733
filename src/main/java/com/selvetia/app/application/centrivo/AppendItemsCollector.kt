package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.util4.replaceContents

/**
 * Collects region lists into model.regionList; each non-empty emission goes through
 * CollectionHelpers.replaceContents.
 */
internal class AppendItemsCollector(
    private val model: RegistrationViewModel
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        appendItems(value)
    }

    private fun appendItems(list: List<Any?>) {
        // An empty result leaves the current regions untouched.
        if (list.isNotEmpty()) {
            model.regionList.replaceContents(list)
        }
    }
}
