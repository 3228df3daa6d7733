/*
 * Represents a failed backend call whose message may hold a JSON error body, which is parsed
 * lazily on first use. getErrorCode prefers the parsed body's code over the constructor code.
 * errorMessage tries the errors list, then a message, then the description, and translates
 * whichever text it picks.
 */
package com.telbelia.dynamicsapi.exceptions

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.customerrors.TranslatedErrors
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.response.base.BaseNewPlatResponse

class APIError @JvmOverloads constructor(
    override val message: String? = null,
    private val code: Int = 0,
    cause: Throwable? = null,
) : Exception(message, cause) {

    // The message may carry a JSON error body from the backend
    private val errorResponse: BaseNewPlatResponse? by lazy {
        // A null or empty message leaves the body null, so errorMessage ends at the translated
        // Unknown Error.
        message?.takeIf { it.isNotEmpty() }?.let {
            try {
                ObjectMapper().readValue(it, BaseNewPlatResponse::class.java)
            } catch (ignored: JsonMappingException) {
                // Non-JSON text, or JSON that does not match the base type, becomes a body with
                // the constructor code and the generic translated texts.
                BaseNewPlatResponse(
                    code = code,
                    message = TranslationsPrefService.general.error,
                    errorDescription = TranslationsPrefService.general.errorMessage,
                )
            } catch (ignored: JsonParseException) {
                BaseNewPlatResponse(
                    code = code,
                    message = TranslationsPrefService.general.error,
                    errorDescription = TranslationsPrefService.general.errorMessage,
                )
            }
        }
    }

    fun getErrorCode(): Int = errorResponse?.code ?: code

    fun checkedMessage(): String =
        message?.takeIf { it.isNotEmpty() } ?: errorMessage

    val errorMessage: String get() {
        // An errors entry without a message adds an empty line to the joined text.
        val fromErrors = errorResponse?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString("\n") { it?.message.orEmpty() }

        if (!fromErrors.isNullOrBlank()) {
            return TranslatedErrors.getMessage(fromErrors)
        }

        // Older builds show the raw exception message, which may be the whole JSON body.
        val errorMessage = if (BuildConfigApp.IS_NEW_PLAT) {
            this.errorResponse?.message
        } else {
            this.message
        }

        return if (!errorMessage.isNullOrBlank()) {
            TranslatedErrors.getMessage(errorMessage)
        } else if (!errorResponse?.errorDescription.isNullOrBlank()) {
            TranslatedErrors.getMessage(errorResponse?.errorDescription.orEmpty())
        } else TranslatedErrors.getMessage("Unknown Error")
    }

    /**
     * Checks only the constructor code, so the default code of 0 never counts.
     */
    fun isMaintenanceError() : Boolean {
        return code in 500..599
    }
}
