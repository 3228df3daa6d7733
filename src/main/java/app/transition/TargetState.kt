/*
 * Holds an initial value and a target value of the same type T.
 */
package app.transition

data class TargetState<T>(val initial: T, val target: T)
