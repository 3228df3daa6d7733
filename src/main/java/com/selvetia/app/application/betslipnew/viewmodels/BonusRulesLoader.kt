/*
 * Requests rules for the given bonuses in one batch by their ids, and forwards each result to the
 * manager with the bonuses and whether the current wallet type is Tournament.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import app.jalvedor.balance.BalanceType
import com.selvetia.app.application.betslipnew.datamodels.Bonus
import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest

suspend fun loadBonusRules(
    bonuses: List<Bonus>?,
    viewModel: JalvedorMainViewModel
) {
    // A null list skips the request, so nothing reaches the manager.
    bonuses?.let {
        viewModel.jalveDorFreeBetUseCase.fetchBonusRulesByBatch(
            GetBonusRulesByBatchRequest(bonuses.map(Bonus::id))
        ).collect { rules ->
            viewModel.jalveDorManager.onBonusResponses(
                rules,
                bonuses,
                viewModel.jalveDorManager.getWalletTypeFlow().value == BalanceType.Tournament
            )
        }
    }
}
