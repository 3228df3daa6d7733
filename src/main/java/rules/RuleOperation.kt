/*
 * Pairs an optional operation name with an untyped, nullable list of values.
 */
package rules

import com.selvetia.casino.domain.enums.rules.RuleOperationName

data class RuleOperation(
    val name: RuleOperationName?,
    val values: List<*>?
)
