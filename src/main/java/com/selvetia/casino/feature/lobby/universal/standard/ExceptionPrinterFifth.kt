/*
 * Coroutine exception handler keyed by the given key; for each uncaught exception it prints the
 * stack trace, then calls the optional onError.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionPrinterFifth(key: CoroutineExceptionHandler.Key, val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                // A null onError makes printing the stack trace the sole effect.
                onError?.invoke(exception)
        }
}
