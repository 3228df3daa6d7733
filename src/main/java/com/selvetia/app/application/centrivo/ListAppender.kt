/*
 * Flow collector that replaces the contents of the model's deposit limit options with each list it
 * receives.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import util.replaceContents

class ListAppender(
    private val model: RegistrationViewModel,
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        collectList(value)
    }

    suspend fun collectList(list: List<Any>) {
        // The later emission wins, because each one replaces the contents instead of adding to
        // them.
        replaceContents(model.depositLimitOptions, list)
    }
}
