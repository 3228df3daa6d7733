/*
 * Handles exceptions that escape coroutines running with this element in their context: it prints
 * the stack trace first, then passes the exception to the optional callback, if one is set.
 */
package com.selvetia.casino.feature.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IdentityErrorHandler(private val onError: ((Throwable) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
