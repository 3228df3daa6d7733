/*
 * Turns a flow failure into screen state by storing the throwable's message, which may be null, as
 * errorMessage.
 */
package com.selvetia.casino.feature.personalinfo

import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(
    private val model: PersonalInfoViewModel,
) {
    suspend fun FlowCollector<*>.invoke(cause: Throwable) {
        model.updateState(errorMessage = cause.message)
    }
}
