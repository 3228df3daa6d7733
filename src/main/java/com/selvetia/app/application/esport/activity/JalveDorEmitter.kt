/*
 * Collects a flow of UnseenDoubleDoobleEntity values and, for each non-null one, shows the
 * DoubleDoobleBottomSheetFragment while the activity is resumed. The sheet shows the entity's
 * initial win amount and its win amount, using zero when that is missing. Dismissing the sheet
 * claims the win for the entity's order number through the activity's user view model.
 */
package com.selvetia.app.application.esport.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.injection.DoubleDoobleBottomSheetFragment
import app.util4.orZero
import kotlinx.coroutines.flow.FlowCollector
import app.sports.api2.UnseenDoubleDoobleEntity

class JalveDorEmitter(private val activity: ESportActivity) :
    FlowCollector<UnseenDoubleDoobleEntity?> {
    override suspend fun emit(value: UnseenDoubleDoobleEntity?) {
        collectItem(value)
    }

    /**
     * repeatOnLifecycle runs the block each time the activity reaches RESUMED and cancels it when
     * the activity drops below that. It returns only when the activity is destroyed, so emit stays
     * suspended until then.
     */
    private suspend fun collectItem(item: UnseenDoubleDoobleEntity?) = activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        item?.also {
            DoubleDoobleBottomSheetFragment.showSheet(
                supportFragmentManager = activity.supportFragmentManager,
                currentValue = it.initialWinAmount,
                possibleWin = it.winAmount.orZero(),
                onDismissCallback = {
                    applySelectedId(it, activity)
                }
            )
        }
    }

    private companion object {
        private fun applySelectedId(entity: UnseenDoubleDoobleEntity, activity: ESportActivity) {
            // Nothing is claimed when the entity has no order number.
            entity.orderNumber?.toLong()?.also {
                ESportActivity.userViewModelOf(activity).claimWinAmount(it)
            }
        }
    }
}
