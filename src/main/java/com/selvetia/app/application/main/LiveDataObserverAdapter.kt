/*
 * Wraps a Kotlin lambda as a LiveData Observer, passing each changed value straight to it.
 * Equality and hash code follow the wrapped lambda, so two adapters around the same function
 * compare equal, and lookups that use equals treat them as one observer.
 */
package com.selvetia.app.application.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
