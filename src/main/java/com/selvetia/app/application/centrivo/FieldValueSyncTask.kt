/*
 * Loads values for the chosen item's id through model.sourceId and passes each emitted list to a
 * ListCollector.
 */
package com.selvetia.app.application.centrivo

import app.settings.model.ChooserItemEntity

class FieldValueSyncTask(
    private val model: OneClickRegistrationViewModel,
    private val item: ChooserItemEntity,
) {
    suspend fun run() {
        model.sourceId
            .load(item.id)
            .collect(
                ListCollector(model)
            )
    }

}
