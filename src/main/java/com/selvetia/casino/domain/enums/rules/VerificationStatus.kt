/*
 * Verification kinds keyed by integer type code, looked up lazily.
 */
package com.selvetia.casino.domain.enums.rules

enum class VerificationStatus(val type: Int) {
    MOBILE(1), EMAIL(2), DOCUMENT(3), ADDRESS(4), CITIZENSHIP(5), PHYSICAL(6), IDENTIFICATION(100), MIGRATED(101);

    companion object {
        private val valuesByType by lazy { entries.associateBy { it.type } }

        /**
         * Null or unknown codes, such as 7, return null.
         */
        fun safeValue(type: Int?) = valuesByType[type]
    }
}
