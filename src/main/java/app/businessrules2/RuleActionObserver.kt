package app.businessrules2

import com.selvetia.casino.domain.enums.rules.RuleAction
import com.selvetia.casino.domain.enums.rules.RuleTriggerType
import kotlinx.coroutines.flow.Flow

/** Resolves the rule action that applies to the current user for a requested action. */
interface RuleActionObserver {
    fun observeRuleAction(ruleAction: RuleAction, triggerType: RuleTriggerType?): Flow<RuleAction?>
}
