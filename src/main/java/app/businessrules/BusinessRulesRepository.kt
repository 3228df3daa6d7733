package app.businessrules

import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.selvetia.data.store.rules.BusinessRulesDialogParamsData
import rules.RuleEntity

/** The business rules, their popups and the popups the player chose not to see again. */
interface BusinessRulesRepository {
    suspend fun getDialog(data: BusinessRulesDialogParamsData): RuleDialogUIEntity?

    suspend fun getRules(): List<RuleEntity>

    suspend fun setNotShowAgain(alias: String?, notShowAgain: Boolean)
}
