/*
 * Names tax kinds, each paired with a numeric value from 0 to 3.
 */
package com.selvetia.data.enums

enum class TaxTypeInfo(val value: Int) {
    UNDEFINED(0),
    BET(1),
    WIN(2),
    PURE_WIN(3)
}
