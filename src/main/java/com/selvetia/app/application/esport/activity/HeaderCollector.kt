/*
 * Collects fab state emissions and rebinds the ESportActivity fab on each one: text, position,
 * image, bottom margin and click listener. A click reads the manager's badge type when it happens,
 * not when the state was emitted. BETS calls onJalveDorRequested(3), and AUTO_BET shows the
 * AUTO_BET slip.
 */
package com.selvetia.app.application.esport.activity

import android.view.View
import android.view.ViewGroup
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import app.util4.dpToPx
import app.jalvedor.fab.JalveDorFabState
import kotlinx.coroutines.flow.FlowCollector

class HeaderCollector(
    private val activity: ESportActivity
) : FlowCollector<JalveDorFabState> {
    override suspend fun emit(value: JalveDorFabState) {
        bindHeader(value)
    }

    private fun onHeaderClick(activity: ESportActivity, view: View) {
        when (activity.jalveDorManager.getJalveDorBadge().value.jalveDorType) {
            JalveDorType.BETS -> activity.onJalveDorRequested(3)
            JalveDorType.AUTO_BET -> ESportActivity.showJalveDorOf(
                activity,
                JalveDorType.AUTO_BET
            )
        }
    }

    private fun bindHeader(state: JalveDorFabState) {
        ESportActivity.jalveDorFabOf(activity).setText(state.badgeText)
        activity.updateFabPosition(state.showFab)
        ESportActivity.jalveDorFabOf(activity).setImage(state.fabImage)
        // The bottom margin is always 80dp, separate from marginBottomInDp, which updateFabPosition
        // reads from the badge.
        val margin = 80.dpToPx()
        val view = ESportActivity.jalveDorFabOf(activity)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            margin
        )
        // Assigning layoutParams back requests a new layout. Changing the margins on the params
        // object alone would not apply them.
        view.layoutParams = layoutParams
        // Each emission replaces the previous listener, so only one click handler is attached at a
        // time.
        ESportActivity.jalveDorFabOf(activity).setOnClickListener { view ->
            onHeaderClick(
                activity,
                view
            )
        }
    }
}
