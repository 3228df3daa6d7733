/*
 * A coroutine context element that handles exceptions no coroutine caught by printing the stack
 * trace and then passing the exception to an optional callback.
 */
package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RegistrationExceptionHandler(
    private val onError: ((Throwable) -> Unit)?,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null onError, exceptions are only printed.
        onError?.invoke(exception)
    }
}
