package com.selvetia.casino.feature.rules

import androidx.lifecycle.viewModelScope
import app.businessrules2.BusinessRulesDialogUseCase
import app.businessrules2.RuleActionObserver
import app.dialogs.DialogData
import app.dialogs.DialogManager
import app.rules.BusinessRuleState
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.popups.DialogType
import com.selvetia.casino.domain.enums.rules.RuleAction
import com.selvetia.casino.domain.enums.rules.RuleTriggerType
import com.selvetia.common.arch.BaseMviViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * ViewModel for processing business rules.
 *
 * It evaluates the business rules for a [RuleAction] and hands the resulting
 * navigation or popup dialogs to the [DialogManager].
 */
class BusinessRulesViewModel(
    private val getBusinessRules: RuleActionObserver,
    private val getBusinessRulesPopupData: BusinessRulesDialogUseCase,
    private val dialogManager: DialogManager
) : BaseMviViewModel<BusinessRuleState>() {

    companion object {
        private fun createInitialState(): BusinessRuleState {
            return BusinessRuleState()
        }
    }

    /**
     * Created once on first access, so every initialState read returns the same instance.
     */
    private val state by lazy { createInitialState() }
    override val initialState: BusinessRuleState
        get() = state

    private class CoroutineErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Prints first, then forwards to onError only when one was given.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Initiates the evaluation of business rules for a given rule action.
     *
     * The rule actions emitted by [getBusinessRules] are handled by a [RuleActionCollector].
     *
     * @param ruleAction The rule action that triggers a business rule evaluation.
     * @param triggerType An optional trigger type passed along with the rule action.
     */
    fun handleRuleAction(ruleAction: RuleAction, triggerType: RuleTriggerType? = null) {
        // Each call starts its own collection on the IO dispatcher, and earlier collections keep
        // running. Uncaught failures are printed by the handler instead of crashing, and with
        // onError null nothing else happens.
        viewModelScope.launch(
            Dispatchers.IO + CoroutineErrorHandler(onError = null)
        ) {
            getBusinessRules.observeRuleAction(ruleAction, triggerType)
                .collect(RuleActionCollector(this@BusinessRulesViewModel, ruleAction))
        }
    }

    /**
     * Collects the evaluated rule actions and shows the matching dialogs.
     * When no rule action is emitted, the dialog type of the originally requested
     * [ruleAction] is dismissed.
     */
    internal class RuleActionCollector(
        val model: BusinessRulesViewModel,
        val ruleAction: RuleAction
    ) : FlowCollector<RuleAction?> {
        override suspend fun emit(value: RuleAction?) {
            handleAction(value)
        }

        suspend fun handleAction(action: RuleAction?) {
            if (action != null) {
                when (action) {
                    is RuleAction.NavigateTo -> {
                        // NavigateAction.Nothing dismisses the navigate dialog instead of showing
                        // one with no destination.
                        if (action.navigateAction != NavigateAction.Nothing) {
                            model.dialogManager.show(DialogData.BusinessRulesNavigate(action.navigateAction))
                        } else {
                            model.dialogManager.dismiss(DialogType.BUSINESS_RULES_NAVIGATE)
                        }
                    }
                    is RuleAction.ShowPopup -> {
                        // A popup with a null or empty alias is treated like no popup and
                        // dismisses the popup dialog.
                        val data = action.data?.takeIf { !it.popupAlias.isNullOrEmpty() }
                        if (data != null) {
                            // Every emission updates the dialog, and a null entity dismisses the
                            // popup.
                            model.getBusinessRulesPopupData.loadDialog(data).collect { entity ->
                                if (entity != null) {
                                    // Verification data takes precedence, so such entities open
                                    // the verification bottom sheet instead of the plain popup.
                                    if (entity.cuVerificationData != null) {
                                        model.dialogManager.show(DialogData.VerificationBottomSheet(entity))
                                    } else {
                                        model.dialogManager.show(DialogData.BusinessRulesPopup(entity))
                                    }
                                } else {
                                    model.dialogManager.dismiss(DialogType.BUSINESS_RULES_POPUP)
                                }
                            }
                        } else {
                            model.dialogManager.dismiss(DialogType.BUSINESS_RULES_POPUP)
                        }
                    }
                }
            } else {
                // A null emission means no rule action applies, so whatever dialog matches the
                // kind of the requested action is dismissed.
                when (ruleAction) {
                    is RuleAction.ShowPopup ->
                        model.dialogManager.dismiss(DialogType.BUSINESS_RULES_POPUP)
                    is RuleAction.NavigateTo ->
                        model.dialogManager.dismiss(DialogType.BUSINESS_RULES_NAVIGATE)
                }
            }
        }
    }
}
