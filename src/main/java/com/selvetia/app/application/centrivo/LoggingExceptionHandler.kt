package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import xf0.k0_2

class LoggingExceptionHandler(
    key: k0_2.a_2,
    private val onError: ((Throwable) -> Unit)?,
) : k0_2, AbstractCoroutineContextElement(key) {
    /**
     * The stack trace is printed first; the callback, if given, then receives the same exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
