/*
 * Registered under the CoroutineExceptionHandler key, it reports uncaught coroutine failures: the
 * stack trace goes to standard error first, then to the callback when one was supplied.
 */
package com.selvetia.casino.feature.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SettingsErrorHandler(private val onError: ((Throwable) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
