/*
 * Prints each uncaught coroutine exception's stack trace and then hands it to the optional
 * callback.
 */
package com.selvetia.app.application.authentication

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Uses the CoroutineExceptionHandler key, so it takes the place of any other handler in the same
 * context.
 */
class CoroutineErrorHandler2(
    private val handler: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        handler?.invoke(exception)
    }
}
