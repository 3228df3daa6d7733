/*
 * Handles a flow failure by printing the throwable's stack trace; the collector argument is not
 * used.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlinx.coroutines.flow.FlowCollector

class ErrorLoggingHandler {
    suspend inline fun handle(
        collector: FlowCollector<*>,
        cause: Throwable,
    ) {
        cause.printStackTrace()
    }
}
