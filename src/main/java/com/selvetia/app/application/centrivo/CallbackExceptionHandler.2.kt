package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandler(private val onError: ((Throwable) -> Unit)?) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Always prints the stack trace first; onError runs afterwards only when a callback was given.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
