/*
 * Turns a text-case setting into a string transformation.
 */
package com.selvetia.casino.domain.enums.menu

enum class FontCase(val value: String) {
    UPPERCASE("uppercase"),
    ORIGINAL("original"),
    LOWERCASE("lowercase");

    /**
     * Null text becomes an empty string for every case.
     */
    fun applyLetterType(text: String?): String {
        return when (this) {
            UPPERCASE -> text?.uppercase() ?: ""
            LOWERCASE -> text?.lowercase() ?: ""
            ORIGINAL -> text ?: ""
        }
    }

    companion object {
        fun from(value: String?): FontCase {
            // Matches case-insensitively, so "Uppercase" gives UPPERCASE; null or unknown values
            // give ORIGINAL.
            return entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: ORIGINAL
        }
    }
}
