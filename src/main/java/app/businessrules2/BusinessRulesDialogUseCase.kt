package app.businessrules2

import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.selvetia.data.store.rules.BusinessRulesDialogParamsData
import kotlinx.coroutines.flow.Flow

/** Loads the popup a business rule shows; null when there is none to show. */
interface BusinessRulesDialogUseCase {
    fun loadDialog(dialogData: BusinessRulesDialogParamsData): Flow<RuleDialogUIEntity?>
}
