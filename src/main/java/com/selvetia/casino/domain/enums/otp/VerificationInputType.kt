/*
 * Maps integer codes to OTP input kinds, each carrying a default input count.
 */
package com.selvetia.casino.domain.enums.otp

enum class VerificationInputType(val type: Int) {

    NUMERIC(1),
    ALPHA_NUMERIC(2);

    /**
     * NUMERIC gives 6 and ALPHA_NUMERIC gives 2.
     */
    val inputCountDefault: Int
        get() = when (this) {
            NUMERIC -> 6
            ALPHA_NUMERIC -> 2
        }

    companion object {

        /**
         * Null or unmatched codes, such as 3, fall back to ALPHA_NUMERIC.
         */
        fun safeValueOf(type: Int?) = entries.find {
            it.type == type
        } ?: ALPHA_NUMERIC
    }
}
