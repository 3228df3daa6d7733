/*
 * Acts as the context's CoroutineExceptionHandler, so uncaught exceptions from launched coroutines
 * come here: it prints the trace, then calls onError, and does nothing more when onError is null.
 */
package com.selvetia.casino.feature.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadProfileErrorHandler(
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
