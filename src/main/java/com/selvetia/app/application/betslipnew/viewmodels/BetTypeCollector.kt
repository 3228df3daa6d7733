/*
 * Keeps the selected wallet type in line with each emitted list of offered balance types,
 * resetting it to that list's first entry when needed.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.jalvedor.balance.BalanceType

class BetTypeCollector(private val model: JalvedorMainViewModel) : FlowCollector<List<BalanceType>> {

    override suspend fun emit(value: List<BalanceType>) {
        updateBetType(value)
    }

    // Falls back to the first available type when the selected one is missing or no longer offered.
    private suspend fun updateBetType(betTypes: List<BalanceType>) {
        // The current selection is read once per emission; inside apply, this is that selection.
        model.jalveDorManager.getWalletTypeFlow().value.apply {
            if (this == null) {
                // An empty list makes first() throw NoSuchElementException here and in the
                // branches below.
                model.jalveDorManager.setWalletType(betTypes.first())
                return
            }

            // AutoCalculate is tied to Bonus: a selected AutoCalculate with a list lacking Bonus
            // resets to the first entry. Any selected type not checked here stays as it is, even
            // if the list lacks it.
            if ((this == BalanceType.Bonus || this == BalanceType.AutoCalculate) && betTypes.contains(
                    BalanceType.Bonus
                ).not()
            ) {
                model.jalveDorManager.setWalletType(betTypes.first())
                return
            }

            if (this == BalanceType.Tournament && betTypes.contains(BalanceType.Tournament).not()) {
                model.jalveDorManager.setWalletType(betTypes.first())
                return
            }
        }
    }
}
