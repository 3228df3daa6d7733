/*
 * Represents the three kinds of rule condition, each holding an optional list of operations and a
 * constant name string.
 */
package com.selvetia.casino.domain.enums.rules

import rules.RuleOperation

sealed class RuleCondition(val name: String) {
    /**
     * A null operations list is allowed, and it is the default for every condition.
     */
    data class PageURLCondition(val operations: List<RuleOperation>? = null) : RuleCondition(PAGE_URL_CONDITION)
    data class DeviceTypeCondition(val operations: List<RuleOperation>? = null) : RuleCondition(DEVICE_TYPE_CONDITION)
    data class VerificationStatusCondition(val operations: List<RuleOperation>? = null) : RuleCondition(VERIFICATION_STATUS_CONDITION)

    companion object {
        const val PAGE_URL_CONDITION = "PageURLCondition"
        const val DEVICE_TYPE_CONDITION = "DeviceTypeCondition"
        const val VERIFICATION_STATUS_CONDITION = "VerificationStatusCondition"
    }
}
