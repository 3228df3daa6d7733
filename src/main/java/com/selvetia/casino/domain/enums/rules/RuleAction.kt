/*
 * Models what a fired rule does, either navigating somewhere or showing a popup, each tagged with
 * a fixed string name.
 */
package com.selvetia.casino.domain.enums.rules

import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.store.rules.BusinessRulesDialogParamsData

sealed class RuleAction(val value: String) {
    /**
     * Defaults to NavigateAction.Nothing when no target is given.
     */
    data class NavigateTo(val navigateAction: NavigateAction = NavigateAction.Nothing) : RuleAction(NAVIGATE_TO)
    data class ShowPopup(val data: BusinessRulesDialogParamsData? = null) : RuleAction(SHOW_POPUP)

    companion object {
        const val NAVIGATE_TO = "NavigateToAction"
        const val SHOW_POPUP = "ShowPopupAction"
    }
}
