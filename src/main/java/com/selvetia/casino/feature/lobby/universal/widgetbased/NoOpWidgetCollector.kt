/*
 * A widget-list collector that accepts every emitted list and discards it, so collecting with it
 * only drives the upstream flow.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent
import kotlinx.coroutines.flow.FlowCollector

object NoOpWidgetCollector : FlowCollector<List<WidgetContent>> {
    override suspend fun emit(value: List<WidgetContent>) {
        // Emitted values are ignored.
    }
}
