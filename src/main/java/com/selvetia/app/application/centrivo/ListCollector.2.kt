package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.settings.model.ChooserItemEntity
import app.util4.replaceContents

class ListCollector(
    private val model: RegistrationViewModel,
) : FlowCollector<List<ChooserItemEntity>> {
    override suspend fun emit(value: List<ChooserItemEntity>) {
        collectList(value)
    }

    /**
     * One list fills both the countries and the citizenship (nationality) options. A document
     * type is reselected only when a default exists.
     */
    suspend fun collectList(list: List<ChooserItemEntity>) {
        model.countries.replaceContents(list)
        model.nationalityOptions.replaceContents(list)
        val defaultOption = model.documentItems.firstOrNull { it.isDefault }
        defaultOption?.let { model.selectDocumentType(it) }
    }
}
