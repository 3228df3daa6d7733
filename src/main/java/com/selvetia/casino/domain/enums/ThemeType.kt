/*
 * Enumerates the light, dark and colored app themes.
 */
package com.selvetia.casino.domain.enums

enum class ThemeType {
    Light, Dark, Colored
}
