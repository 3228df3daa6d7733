package com.selvetia.app.application.centrivo

/**
 * Only the map keys are used; the submitted values are ignored.
 */
internal class MapEntryCoroutine(
    private val map: Map<String, Any?>,
    private val model: RegistrationViewModel
) {
    suspend operator fun invoke() {
        // Clears the error shown for every submitted field.
        map.entries.forEach {
            model.setFieldErrorFromModel(key = it.key, message = null)
        }
    }
}
