/*
 * Maps integer type codes to rule periods and their lengths in milliseconds, with MONTH fixed at
 * 30 days.
 */
package com.selvetia.data.store.rules

enum class RuleActionPeriod(val type: Int) {

    HOUR(1),
    DAY(2),
    WEEK(3),
    MONTH(4);

    fun periodMills(): Long = when (this) {
        HOUR -> 3_600_000
        DAY -> 86_400_000
        WEEK -> 604_800_000
        MONTH -> 2_592_000_000
    }

    companion object {
        private val valuesByType: Map<Int, RuleActionPeriod> by lazy { entries.associateBy { it.type } }

        /**
         * A null or unknown type code yields null instead of throwing.
         */
        fun safeValue(type: Int?): RuleActionPeriod? {
            return if (type == null) null else valuesByType[type]
        }
    }
}
