/*
 * Wraps an Int in an inline value class with shared zero and one instances.
 */
package common.values

@JvmInline
value class IntConstants(val value: Int) {
    companion object {
        val zero: IntConstants = IntConstants(0)
        val one: IntConstants = IntConstants(1)
    }
}
