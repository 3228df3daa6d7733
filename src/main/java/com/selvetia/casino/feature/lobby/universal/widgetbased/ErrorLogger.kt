/*
 * Flow error action that prints the throwable's stack trace and emits nothing downstream.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlinx.coroutines.flow.FlowCollector

class ErrorLogger : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<*>, p2: Throwable) {
        p2.printStackTrace()
    }

}
