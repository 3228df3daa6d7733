/*
 * Coroutine exception handler that prints each exception's stack trace and then hands the
 * exception to the optional callback; with a null callback it only prints.
 */
package com.selvetia.casino.feature.bonus

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, private val function: ((Throwable) -> Unit)?) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        function?.invoke(exception)
    }
}
