/*
 * Companion helpers: two values forwarded from JalveDorCalculator, plus JVM-static integer
 * equality and identity functions.
 */
package intutils

abstract class IntOps {
    companion object {
        fun firstValue() = JalveDorCalculator.firstValue()

        fun secondValue() = JalveDorCalculator.secondValue()

        @JvmStatic
        fun isEqual(first: Int, second: Int) = first == second

        @JvmStatic
        fun identity(value: Int) = value
    }
}
