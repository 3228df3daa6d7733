/*
 * Coroutine exception handler registered under the key it is given: it prints each exception's
 * stack trace, then forwards the exception to the callback when that callback is not null.
 */
package com.selvetia.casino.feature.bonus

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key, private val function: ((Throwable) -> Unit)?) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                function?.invoke(exception)
            }
        }
