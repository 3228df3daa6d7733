/*
 * Loads the sport bonus list, turns non-null entries into items, drops cash-out bonuses and emits
 * the rest in loaded order. Before emitting, it makes sure the accumulator bonus carries at least
 * one rule.
 */
package app.jalvedor.reference

import app.jalvedor.api.JalvedorLoader
import obnetro.toItem
import com.selvetia.app.model.rest.data.response.bet.bonus.NewBettingRule
import com.selvetia.app.model.rest.data.response.bet.bonus.NewBonusRuleItem
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType
import kotlinx.coroutines.flow.flow

class BonusRulesUseCase(
    private val bonusRulesRepository: JalvedorLoader
) : BonusRulesContract {
    override suspend fun fetchBonusRules() = flow {
        val response = bonusRulesRepository.load()
        val availableBonus = mutableListOf<NewBonusRuleItem>()
        val rulesList = response.data
        // Missing data yields an empty list, which is still emitted.
        val mappedData = rulesList.orEmpty().filterNotNull().map { it.toItem() }
        val removedCashoutList = mappedData.filter { it.type != NewSportBonusType.CashOut }

        availableBonus.addAll(removedCashoutList)

        // An accumulator bonus without rules gets one default rule.
        availableBonus.find { it.type == NewSportBonusType.Accumulator }?.let {
            // Only the first accumulator is checked, and its rules list is changed in place, so
            // the default rule stays on that item.
            if (it.rulesData.isEmpty()) {
                (it.rulesData as MutableList<NewBettingRule>).add(NewBettingRule())
            }
        }
        emit(availableBonus)
    }
}
