/*
 * Flow error action that only prints the throwable's stack trace, emitting no replacement value.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlinx.coroutines.flow.FlowCollector

class ExceptionLogger : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<*>, p2: Throwable) {
        p2.printStackTrace()
    }

}
