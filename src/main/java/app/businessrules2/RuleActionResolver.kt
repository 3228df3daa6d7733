package app.businessrules2

import android.util.Log
import app.businessrules.BusinessRulesRepository
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.rules.DeviceType
import com.selvetia.casino.domain.enums.rules.RuleAction
import com.selvetia.casino.domain.enums.rules.RuleCondition
import com.selvetia.casino.domain.enums.rules.RuleOperationName
import com.selvetia.casino.domain.enums.rules.RuleTriggerType
import com.selvetia.casino.domain.enums.rules.VerificationStatus
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import rules.RuleEntity
import rules.RuleOperation

/**
 * Implementation of [RuleActionObserver] that determines user-specific
 * [RuleAction]s based on defined [RuleEntity] conditions, operations,
 * and resolution logic.
 *
 * This class orchestrates rule evaluation, using data from:
 * - [BusinessRulesRepository]: to fetch the rules
 * - the user state flow: to read the current user state for condition evaluation
 */
class RuleActionResolver(
    private val repository: BusinessRulesRepository,
    private val userShared: StateFlow<UserShared?>
) : RuleActionObserver {

    companion object {
        const val DEFAULT_CAPACITY = 8
    }

    /**
     * Reads the current user state and resolves a matching [RuleAction] for the given trigger type.
     *
     * Implementation logic:
     * - Fetch complete list of rules via [BusinessRulesRepository.getRules]
     * - Filter by [RuleTriggerType] (all rules when it is null)
     * - Resolve matching action via [findRuleAction]
     *
     * Emits null when no rule has the trigger type, and nothing when there is no current user.
     */
    override fun observeRuleAction(
        ruleAction: RuleAction,
        triggerType: RuleTriggerType?
    ): Flow<RuleAction?> = flow {
        val rules = repository.getRules()

        val filteredRules = rules.filter { r ->
            triggerType == null || r.triggerType == triggerType
        }

        // No rule for the trigger emits null. If rules exist but there is no current user, nothing
        // is emitted and the flow just completes.
        if (filteredRules.isNotEmpty()) {
            // The user is read once per collection. Later user changes need a new collection.
            val userData = userShared.value

            if (userData != null) {
                emit(
                    value = findRuleAction(ruleAction, userData, filteredRules)
                )
            }
        } else {
            emit(null)
        }
    }

    /**
     * Validates whether a [RuleOperation] is satisfied based on current user state.
     *
     * @param operation Operation to evaluate.
     * @param value Current user data.
     * @return true if operation conditions are met; false otherwise.
     */
    private fun isOperationSatisfied(
        operation: RuleOperation,
        value: UserShared?
    ): Boolean {
        // Without a user, every operation fails, including the negated ones.
        if (value == null) return false

        // Filter verified user statuses
        val verificationMap = getVerificationStatuses(value)
        // Only statuses whose flag is true count. For example, with only email and mobile
        // verified, this gives [MOBILE, EMAIL].
        val activeStatuses = verificationMap
            .filter { it.value }
            .map { it.key }

        // Determine if operation's values intersect with verified statuses
        val containsAny = operation.values?.any {
            it in activeStatuses
        }

        // Match on operation type
        return when (operation.name) {
            // Same, Contains and In all mean "at least one listed status is verified". For
            // example, values [EMAIL, MOBILE] with only email verified gives true.
            RuleOperationName.Same -> containsAny == true
            // Null operation values count as no match, so every negated operation is true when
            // values is null.
            RuleOperationName.IsNotSame -> !(containsAny ?: false)

            RuleOperationName.Contains -> containsAny == true
            RuleOperationName.DoesNotContain -> !(containsAny ?: false)

            RuleOperationName.In -> containsAny == true
            RuleOperationName.NotIn -> !(containsAny ?: false)

            // An operation with no name is never satisfied.
            null -> false
        }
    }

    /**
     * Checks if all provided [RuleCondition]s are satisfied for the current user.
     *
     * @param conditions List of conditions to evaluate.
     * @param user Current user data.
     * @return true if all conditions are satisfied or no conditions are present.
     */
    private fun allConditionsMet(
        conditions: List<RuleCondition>,
        user: UserShared?
    ): Boolean {
        // A condition type not handled below makes the whole rule fail.
        return conditions.all { condition ->
            when (condition) {
                is RuleCondition.DeviceTypeCondition -> hasMobileDevice(condition.operations)
                is RuleCondition.VerificationStatusCondition -> allOperationsMet(condition.operations, user)
                else -> false
            }
        }
    }

    /**
     * Applies rule matching logic to select the [RuleAction] that
     * matches the given [actionToMatch] from the available list of rules,
     * taking into account their respective [RuleCondition] evaluations.
     *
     * This function filters the input [rules] to find those that meet conditions
     * based on the current [user], then finds a valid [RuleAction] within them
     * whose value matches the value of the provided [actionToMatch].
     *
     * @param actionToMatch The [RuleAction] from which to match against values in the rules.
     * @param rules A list of all [rules.RuleEntity] candidates to consider.
     * @param user The current user ([UserShared]), if any, for evaluating rule conditions.
     * @return A matched [RuleAction] that corresponds to [actionToMatch], or null if none found.
     */
    private fun matchActionFromRules(
        actionToMatch: RuleAction, rules: List<RuleEntity>, user: UserShared?
    ): RuleAction? {

        if (rules.isEmpty()) return null

        val list = mutableListOf<RuleEntity>()
        rules.forEach { rule ->
            val ruleConditions = rule.conditions
            // A rule with null or empty conditions matches any user.
            val conditionsValid = if (ruleConditions.isNullOrEmpty()) true
            else {
                allConditionsMet(ruleConditions, user)
            }

            val ruleActions = rule.actions
            // Rules without actions are dropped before matching.
            val ruleActionsValid = !ruleActions.isNullOrEmpty()
            val ruleValid = ruleActionsValid && conditionsValid
            if (ruleValid) {
                list.add(rule)
            }
        }

        Log.d("BusinessRule", "workingRules: $list")
        // Rules are tried in input order. The first valid action whose value equals the requested
        // one wins.
        list.forEach { rule ->
            val matchedAction = filterValidActions(rule.actions).firstOrNull { ruleAction ->
                ruleAction.value == actionToMatch.value
            }
            Log.d("BusinessRule", "action: $matchedAction")
            if (matchedAction != null) {
                return matchedAction
            }
        }
        return null
    }

    /**
     * True when there is at least one operation and every operation lists [DeviceType.MOBILE].
     */
    private fun hasMobileDevice(
        operations: List<RuleOperation>?
    ): Boolean {
        // An operation whose values are null fails the check.
        return !operations.isNullOrEmpty() && operations.all { operation ->
            operation.values?.any {
                it == DeviceType.MOBILE
            } == true
        }
    }

    /**
     * True when there is at least one operation and every operation is satisfied for [user].
     */
    private fun allOperationsMet(
        operations: List<RuleOperation>?, user: UserShared?
    ): Boolean {
        // A null or empty operation list fails, so a verification condition with no operations
        // makes its rule fail.
        return !operations.isNullOrEmpty() && operations.all { operation ->
            isOperationSatisfied(operation, user)
        }
    }

    /**
     * Filters out invalid actions like popups with null data or navigate actions set to Nothing.
     *
     * This function ensures that only valid, actionable rules are considered.
     *
     * @param actions The list of [RuleAction]s to filter.
     * @return A list of valid [RuleAction]s.
     */
    private fun filterValidActions(actions: List<RuleAction>?): List<RuleAction> {
        if (actions.isNullOrEmpty()) return emptyList()
        return actions.filter { action ->
            when (action) {
                is RuleAction.ShowPopup -> action.data != null
                is RuleAction.NavigateTo -> action.navigateAction != NavigateAction.Nothing
            }
        }
    }


    /**
     * Evaluates and resolves a final [RuleAction] based on input action,
     * user data, and all available rules.
     *
     * This is the main entry point that handles different trigger types,
     * and selects the appropriate rule-based action.
     *
     * @param action The [RuleAction] to evaluate.
     * @param value The current [UserShared] instance, if any.
     * @param rules All [RuleEntity] entries from the business rules configuration.
     * @return The resolved final [RuleAction], or null if none matched.
     */
    private fun findRuleAction(
        action: RuleAction, value: UserShared?, rules: List<RuleEntity>
    ): RuleAction? {
        Log.d("BusinessRule", "getRuleAction: $action")
        // The loop only picks which trigger branch runs first. Each branch re-filters the full
        // list by trigger type, so the branch repeats for every rule of that type and returns the
        // same result each time.
        rules.forEach {
            // A rule with a null trigger type ends the whole search with null, even if a later
            // rule would have matched.
            val ruleTriggerType = it.triggerType ?: return null

            when (ruleTriggerType) {
                RuleTriggerType.LOG_IN -> {
                    if (value != null) {
                        val loginRules = rules.filter { rules ->
                            rules.triggerType == RuleTriggerType.LOG_IN
                        }

                        val loginAction = matchActionFromRules(action, loginRules, value)
                        Log.d("BusinessRule", "login condition: $loginAction")
                        if (loginAction != null) {
                            return loginAction
                        }
                    }
                }

                RuleTriggerType.LOG_OUT -> {
                    // Logout rules are checked with no user. Their verification-status conditions
                    // always fail, so only rules with no conditions or mobile-device conditions
                    // can match.
                    if (UserState.logoutUser.value.second == true) {
                        val loginRules = rules.filter { rules ->
                            rules.triggerType == RuleTriggerType.LOG_OUT
                        }
                        val logoutAction = matchActionFromRules(action, loginRules, null)
                        if (logoutAction != null) {
                            return logoutAction
                        }
                    }
                }

                RuleTriggerType.SIGN_UP -> {
                    // Sign-up rules apply only when the user's firstLogin flag is true.
                    if (value?.firstLogin == true) {
                        val signUpRules = rules.filter { rules ->
                            rules.triggerType == RuleTriggerType.SIGN_UP
                        }

                        val signUpAction = matchActionFromRules(action, signUpRules, value)
                        Log.d("BusinessRule", "sign up condition: $signUpAction")
                        if (signUpAction != null) {
                            return signUpAction
                        }
                    }
                }

                RuleTriggerType.USER_ENTERS_APP -> {
                    val loginRules = rules.filter { rules ->
                        rules.triggerType == RuleTriggerType.USER_ENTERS_APP
                    }

                    val entersAppAction = matchActionFromRules(action, loginRules, value)
                    if (entersAppAction != null) {
                        return entersAppAction
                    }
                }

                // Open-page rules never produce an action here. The loop moves on to the next
                // rule.
                RuleTriggerType.OPEN_PAGE -> {

                }
            }
        }
        return null
    }

    private fun getVerificationStatuses(
        user: UserShared
    ): Map<VerificationStatus, Boolean> {
        return mapOf(
            VerificationStatus.MOBILE to user.isMobileVerified,
            VerificationStatus.EMAIL to user.isEmailVerified,
            VerificationStatus.DOCUMENT to user.isDocumentVerified,
            VerificationStatus.ADDRESS to user.isAddressVerified,
            VerificationStatus.CITIZENSHIP to user.isIdentityVerified,
            VerificationStatus.PHYSICAL to user.isPhysicalVerified,
            VerificationStatus.IDENTIFICATION to user.isZalvovikSimpleVerify,
            VerificationStatus.MIGRATED to user.isZalvovikMigrated
        )
    }
}
