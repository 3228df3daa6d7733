/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer and forwards each changed value to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.selvetia.app.application.landing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
