package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import util.replaceContents

class ListCollector(
    private val model: RegistrationViewModel,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        collectList(value)
    }

    /**
     * One list fills both the politic-exposed and citizenship options. A document type is
     * reselected only when a default exists.
     */
    suspend fun collectList(list: List<Any?>) {
        replaceContents(model.politicExposedOptions, list)
        replaceContents(model.citizenshipList, list)
        val defaultOption = model.defaultDocumentType
        defaultOption?.let { model.selectDocumentType(it) }
    }
}
