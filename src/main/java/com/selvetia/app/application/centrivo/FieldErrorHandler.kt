/*
 * Error callback that copies one API error message onto every field key in the given map, with a
 * log line for each key.
 */
package com.selvetia.app.application.centrivo

import android.util.Log
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class FieldErrorHandler(
    private val fieldErrors: Map<String, Any?>,
    private val model: RegistrationViewModel,
) {
    suspend fun invokeError(collector: FlowCollector<*>, error: APIError) {
        // Copying only happens when the error code is 10053 or 3509, or when IS_NEW_PLAT is false.
        // For any other code on the new platform, the error is dropped without a message. An empty
        // map also sets nothing.
        if (error.getErrorCode() == 10053 || error.getErrorCode() == 3509 || !BuildConfigApp.IS_NEW_PLAT) {
            val keys = fieldErrors.entries.map { entry -> entry.key }
            keys.forEach { key ->
                Log.e("field [$key] error: ", error.errorMessage)
                model.setFieldErrorFromModel(key, error.errorMessage)
            }
        }
    }
}
