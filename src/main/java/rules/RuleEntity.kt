package rules

import com.selvetia.casino.domain.enums.rules.RuleTriggerType

/**
 * Only id is non-null; callers must null-check conditions and actions.
 */
data class RuleEntity(
    val id: Long,
    val name: String?,
    val triggerType: RuleTriggerType?,
    val conditions: List<RuleParameter<*>>?,
    val actions: List<RuleOperation>?
)
