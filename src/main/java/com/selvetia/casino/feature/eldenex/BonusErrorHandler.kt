/*
 * Installed as the CoroutineExceptionHandler of launched bonus coroutines, it receives failures
 * that escape them; a null callback leaves printing as the only effect.
 */
package com.selvetia.casino.feature.eldenex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Prints the failure and passes it to the optional callback
class BonusErrorHandler(private val onError: ((Throwable) -> Unit)?) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
