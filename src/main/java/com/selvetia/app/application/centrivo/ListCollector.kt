/*
 * Writes each emitted list into the model's field values, replacing their contents; an empty list
 * is skipped, so the earlier values stay in place.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import app.util4.replaceContents

internal class ListCollector(
    private val model: OneClickRegistrationViewModel,
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        appendNonEmpty(value)
    }

    private suspend fun appendNonEmpty(values: List<Any>) {
        if (values.isNotEmpty()) {
            model.fieldValues.replaceContents(values)
        }
    }
}
