/*
 * Collects the model's settings flow and passes each emitted list to a SelectionCollector, which
 * fills the languages.
 */
package com.selvetia.app.application.centrivo

class SettingsLoadTask(
    private val model: OneClickRegistrationViewModel,
) {
    suspend fun run() {
        model.settingsFlowProvider()
            .collect(
                SelectionCollector(model),
            )
    }
}
