/*
 * Carries a rule's trigger type with the conditions and actions tied to it; every field except id
 * may be null.
 */
package rules

import com.selvetia.casino.domain.enums.rules.RuleAction
import com.selvetia.casino.domain.enums.rules.RuleCondition
import com.selvetia.casino.domain.enums.rules.RuleTriggerType

data class RuleEntity(
    val id: Long,
    val name: String?,
    val triggerType: RuleTriggerType?,
    val conditions: List<RuleCondition>?,
    val actions: List<RuleAction>?
)
