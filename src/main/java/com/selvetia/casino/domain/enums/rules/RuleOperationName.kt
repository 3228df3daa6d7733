/*
 * Names the comparison operations that rules can apply, and tags each one with the marker
 * interfaces of the condition kinds that accept it.
 */
package com.selvetia.casino.domain.enums.rules

sealed class RuleOperationName(val value: String) {
    data object In : RuleOperationName("in"), ForUserLocation, ForVerificationStatus
    data object IsNotSame : RuleOperationName("is not"), ForPageUrl
    data object NotIn : RuleOperationName("not in"), ForUserLocation, ForVerificationStatus
    data object Same : RuleOperationName("is"), ForPageUrl, ForDeviceType
    data object Contains : RuleOperationName("contains"), ForPageUrl
    data object DoesNotContain : RuleOperationName("does not contain"), ForPageUrl

    companion object {

        /**
         * Alias of valueOf below.
         */
        fun findByValue(value: String?) = valueOf(value)

        fun valueOf(value: String?): RuleOperationName? {
            // Accepts both the capitalised key and the lowercase value, so "IsNot" and "is not"
            // both give IsNotSame, while anything else, null included, gives null.
            return when (value) {
                "In", "in" -> In
                "NotIn", "not in" -> NotIn
                "Is", "is" -> Same
                "IsNot", "is not" -> IsNotSame
                "Contains", "contains" -> Contains
                "DoesNotContain", "does not contain" -> DoesNotContain
                else -> null
            }
        }
    }


}
