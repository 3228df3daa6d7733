/*
 * Turns business rule responses into RuleEntity values. mapRule lowercases the name and resolves
 * the trigger type. It hands conditions and actions to two private nested mappers, each created
 * lazily on first use and then reused. The nested mappers return null for names they do not
 * recognise, and mapRule drops those nulls, so unknown conditions and actions are left out of the
 * rule without error.
 */
package app.mapping

import app.mapper.Mapper
import app.navigation3.DeepLinkResolver
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.rules.DeviceType
import com.selvetia.casino.domain.enums.rules.RuleAction
import com.selvetia.casino.domain.enums.rules.RuleCondition
import com.selvetia.casino.domain.enums.rules.RuleOperationName
import com.selvetia.casino.domain.enums.rules.RuleTriggerType
import com.selvetia.casino.domain.enums.rules.VerificationStatus
import com.selvetia.data.store.rules.BusinessRulesDialogParamsData
import com.telbelia.dynamicsapi.data.response.rules.ActionsItem
import com.telbelia.dynamicsapi.data.response.rules.CDGetRulesDataResponseItem
import com.telbelia.dynamicsapi.data.response.rules.ConditionsItem
import app.util4.intOrZero
import rules.RuleEntity
import rules.RuleOperation

class RuleMapper : Mapper<CDGetRulesDataResponseItem, RuleEntity> {

    /**
     * Kotlin's default lazy is synchronized, so the nested mapper is built once even if mapRule
     * runs on several threads.
     */
    private val conditionMapper = lazy { createConditionMapper() }

    private val actionMapper = lazy { createActionMapper() }

    override fun map(from: CDGetRulesDataResponseItem) = mapRule(from)

    /**
     * A null conditions or actions list is treated as empty, so the entity always gets lists. For
     * example, a ShowPopupAction next to an unknown action name yields a single ShowPopup action.
     */
    fun mapRule(from: CDGetRulesDataResponseItem) = RuleEntity(
        id = from.ruleId,
        name = from.name?.lowercase(),
        triggerType = RuleTriggerType.safeValue(from.type),
        conditions = getConditionMapper().mapConditions(from.conditions ?: emptyList()).filterNotNull(),
        actions = getActionMapper().mapActions(from.actions ?: emptyList()).filterNotNull()
    )

    fun mapRules(list: List<CDGetRulesDataResponseItem>) = mapAll(list)

    private fun getConditionMapper(): ConditionMapper = conditionMapper.value

    private fun getActionMapper(): ActionMapper = actionMapper.value

    private fun createActionMapper(): ActionMapper = ActionMapper()

    private fun createConditionMapper(): ConditionMapper = ConditionMapper()

    private class ActionMapper : Mapper<ActionsItem, RuleAction?> {

        override fun map(from: ActionsItem): RuleAction? = mapAction(from)

        // Action names are matched exactly and case-sensitively.
        fun mapAction(from: ActionsItem) = when {
            from.name == "ShowPopupAction" -> {
                // When values is null no ShowPopup is built, and the resulting null is filtered
                // out by mapRule. A missing maxCount becomes 0.
                from.values?.let { actionValues ->
                    RuleAction.ShowPopup(
                        BusinessRulesDialogParamsData(
                            popupAlias = actionValues.popupList,
                            periodId = actionValues.period,
                            maxCount = actionValues.maxCount.intOrZero()
                        )
                    )
                }
            }

            from.name == "NavigateToAction" -> {
                val url = from.values?.url
                // An empty or missing url maps to NavigateAction.Nothing without calling
                // DeepLinkResolver. Unlike ShowPopup, a NavigateTo action is produced even when
                // values is null.
                val navigateAction = when {
                    url.isNullOrEmpty() -> NavigateAction.Nothing
                    else -> DeepLinkResolver.resolveNavigation(url)
                }
                RuleAction.NavigateTo(navigateAction)

            }

            else -> null
        }

        // The result may contain nulls for unknown actions, which mapRule removes.
        fun mapActions(list: List<ActionsItem>) = mapAll(list)
    }

    private class ConditionMapper : Mapper<ConditionsItem, RuleCondition?> {

        override fun map(from: ConditionsItem): RuleCondition? = mapCondition(from)

        /**
         * Every recognised condition maps each operation name through
         * RuleOperationName.findByValue. A null operations list stays null inside the condition.
         */
        fun mapCondition(from: ConditionsItem) = when (from.name) {
            "VerificationStatusCondition" -> {
                // Values arrive as strings. toIntOrNull turns non-numeric ones into null, and
                // mapNotNull removes any value for which safeValue returns null, so values of "1"
                // and "abc" keep at most the status for 1.
                RuleCondition.VerificationStatusCondition(
                    from.operations?.map { operation ->
                        RuleOperation(
                            name = RuleOperationName.findByValue(operation.name),
                            values = operation.values?.mapNotNull { value ->
                                VerificationStatus.safeValue(value.toIntOrNull())
                            }
                        )
                    }
                )
            }

            "DeviceTypeCondition" -> {
                // Uses the same parsing as the verification condition, but with the rules
                // DeviceType rather than the one used for bonuses.
                RuleCondition.DeviceTypeCondition(
                    from.operations?.map { operation ->
                        RuleOperation(
                            name = RuleOperationName.findByValue(operation.name),
                            values = operation.values?.mapNotNull { value ->
                                DeviceType.safeValue(value.toIntOrNull())
                            }
                        )
                    }
                )
            }

            "PageURLCondition" -> {
                // URL values are passed through as raw strings without parsing or filtering.
                RuleCondition.PageURLCondition(
                    from.operations?.map { operation ->
                        RuleOperation(
                            name = RuleOperationName.findByValue(operation.name),
                            values = operation.values
                        )
                    }
                )
            }

            else -> null
        }

        /**
         * Unknown condition names leave nulls in this list, and mapRule filters them out.
         */
        fun mapConditions(list: List<ConditionsItem>) = mapAll(list)
    }
}
