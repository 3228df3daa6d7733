package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector

internal class ReplaceItemsCollector(
    private val model: RegistrationViewModel
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        replaceItems(value)
    }

    private fun replaceItems(list: List<Any?>) {
        // An empty emission keeps the current regions instead of clearing them.
        if (list.isNotEmpty()) {
            model.regionList.clear()
            model.regionList.addAll(list)
        }
    }
}
