/*
 * Replaces the nationality options with each emitted list, even an empty one, then has the model
 * choose its default.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.settings.model.ChooserItemEntity
import app.util4.replaceContents

internal class StoreItemsCollector(
    private val model: RegistrationViewModel
) : FlowCollector<List<ChooserItemEntity>> {
    override suspend fun emit(value: List<ChooserItemEntity>) {
        storeItems(value)
    }

    private fun storeItems(list: List<ChooserItemEntity>) {
        model.nationalityOptions.replaceContents(list)
        // Runs after the replacement so the default comes from the new options.
        model.selectNationalityDefault()
    }
}
