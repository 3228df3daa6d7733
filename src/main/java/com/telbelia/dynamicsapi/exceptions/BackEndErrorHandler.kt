/*
 * Converts errors thrown in network flows into APIError for the collector, and pulls readable text
 * out of HTTP error bodies.
 */
package com.telbelia.dynamicsapi.exceptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.HttpException

fun <T> Flow<T>.catchNetworkError(action: suspend FlowCollector<T>.(APIError) -> Unit): Flow<T> {
    return this.catch { throwable ->
        when (throwable) {
            is APIError -> action(throwable)
            else -> action(throwable.toNetworkApiException())
        }
    }
}

fun Throwable.extractErrorMessage(): String {
    when (this) {
        is HttpException -> {
            val errorBody = this.response()?.errorBody()?.string()
            if (!errorBody.isNullOrEmpty()) {
                return try {
                    val jsonNode = ObjectMapper().readTree(errorBody)
                    val errorsNode = jsonNode.get("errors")

                    // The messages of every errors element that has one are joined by newlines; if
                    // none has one, message and then errorDescription are tried.
                    if (errorsNode != null) {
                        val errorMessages =
                            errorsNode.map { it.get("message")?.asText() }.filterNotNull()
                        if (errorMessages.isNotEmpty()) {
                            return errorMessages.joinToString("\n")
                        }
                    }

                    jsonNode.get("message")?.asText()
                        ?: jsonNode.get("errorDescription")?.asText()
                        ?: "An unknown error occurred. Please try again."

                } catch (e: Exception) {
                    // A body that fails to parse gives the generic translated error.
                    TranslationsPrefService.general.error
                }
            }
        }
    }

    // Reached by non-HTTP throwables and by HTTP errors whose body is missing or empty.
    return this.message ?: TranslationsPrefService.general.error
}

/**
 * Only HttpException keeps its status code; other throwables get code 0, so isMaintenanceError is
 * false for them. The throwable's own message is used, not the text extractErrorMessage would
 * find.
 */
fun Throwable.toNetworkApiException(): APIError {
    return when (this) {
        is HttpException -> {
            APIError(
                message = message,
                code = code(),
                cause = cause
            )
        }

        else -> {
            APIError(
                message = message,
                cause = cause
            )
        }
    }
}
