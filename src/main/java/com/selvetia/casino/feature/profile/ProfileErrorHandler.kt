/*
 * Handles uncaught coroutine exceptions by printing the stack trace and then invoking onError, and
 * nothing is rethrown. With a null callback, printing is the only effect.
 */
package com.selvetia.casino.feature.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileErrorHandler(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
