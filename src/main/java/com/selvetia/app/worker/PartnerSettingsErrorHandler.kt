/*
 * Installs a coroutine context element that catches exceptions not handled elsewhere and prints
 * their stack traces, using the key passed in by the caller.
 */
package com.selvetia.app.worker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PartnerSettingsErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
