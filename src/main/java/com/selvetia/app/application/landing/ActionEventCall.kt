/*
 * Adapts LandingActivity.onActionEvent into a function value that forwards each NavigateAction
 * unchanged.
 */
package com.selvetia.app.application.landing

import com.selvetia.casino.domain.enums.NavigateAction

class ActionEventCall(
    private val activity: LandingActivity,
) : (NavigateAction) -> Unit {

    override fun invoke(p1: NavigateAction) {
        activity.onActionEvent(p1)
    }
}
