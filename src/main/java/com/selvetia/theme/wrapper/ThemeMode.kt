/*
 * Maps stored integer codes to theme modes, and fromCode returns null for any unknown code.
 */
package com.selvetia.theme.wrapper

enum class ThemeMode(val code: Int) {
    SYSTEM(0),
    DARK(1),
    LIGHT(2);

    companion object {
        fun fromCode(code: Int): ThemeMode? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
