/*
 * Maps integer device codes, 1 or 2, to device types.
 */
package com.selvetia.casino.domain.enums.rules

enum class DeviceType(val value: Int) {
    DESKTOP(1),
    MOBILE(2);

    companion object {

        private val valuesByValue by lazy { values().associateBy { it.value } }

        fun safeValue(value: Int?): DeviceType? {
            // Null or unmatched codes such as 3 return null.
            return value?.let { valuesByValue[it] }
        }
    }
}
