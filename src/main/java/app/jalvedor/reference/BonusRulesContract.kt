package app.jalvedor.reference

import com.selvetia.app.model.rest.data.response.bet.bonus.NewBonusRuleItem
import kotlinx.coroutines.flow.Flow

/**
 * The sportsbook's bonus rules, cash-out rules left out.
 */
interface BonusRulesContract {
    suspend fun fetchBonusRules(): Flow<MutableList<NewBonusRuleItem>>
}
