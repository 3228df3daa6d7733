/*
 * Wraps one value, possibly null; unitValue shares a single Unit holder.
 */
package app.result

sealed interface ValueHolder {

    val value: Any?

    @JvmInline
    value class Value(override val value: Any?) : ValueHolder

    companion object {
        val unitValue: Value = Value(Unit)
    }
}
