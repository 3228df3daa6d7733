package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.util4.replaceContents

internal class StoreItemsCollector(
    private val model: RegistrationViewModel
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        storeItems(value)
    }

    /**
     * The default country is selected only after nationalityOptions holds the new list.
     */
    private fun storeItems(list: List<Any?>) {
        model.nationalityOptions.replaceContents(list)
        model.selectCountryDefault()
    }
}
