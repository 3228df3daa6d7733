/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each new value to it. Equality and
 * hash come from the wrapped function, so two wrappers of the same function instance count as one
 * observer; any other object must be both an Observer and a FunctionAdapter to compare equal.
 */
package com.selvetia.app.application.esport.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
