/*
 * Acts as a coroutine exception handler that prints each exception and then passes it to an
 * optional callback.
 */
package com.selvetia.casino.feature.briravex.dynamicwebview

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(key: CoroutineExceptionHandler.Key, val handler: ((Throwable) -> Unit)? = null) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // When no callback is given, printing is the only handling.
        handler?.invoke(exception)
    }
}
