/*
 * Edit permission levels keyed by integer, with a lookup by string.
 */
package com.selvetia.casino.domain.enums

enum class InputEditOption(val value: Int) {
    Always(1),
    Once(2),
    Never(3);

    val valueText get() = value.toString()
    fun isAlways() = this == Always
    fun isNever() = this == Never
    fun isOnce() = this == Once

    companion object {
        /**
         * Compares against the decimal text, so '2' gives Once, while null, ' 2' or unknown text
         * falls back to Always.
         */
        fun byValue(value: String?) : InputEditOption {
            return entries.find { it.valueText == value } ?: Always
        }
    }
}
