/*
 * Exposes the repository's dialog lookup for given parameters as a cold flow of a possibly null
 * dialog entity.
 */
package app.businessrules2

import app.businessrules.BusinessRulesRepository
import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.selvetia.data.store.rules.BusinessRulesDialogParamsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of the [BusinessRulesDialogUseCase]
 * that delegates to the [BusinessRulesRepository].
 */
class BusinessRulesDialogFlow(
    private val repository: BusinessRulesRepository
) : BusinessRulesDialogUseCase {
    /**
     * The repository is queried anew on each collection, and a null result is emitted, not
     * skipped.
     */
    override fun loadDialog(dialogData: BusinessRulesDialogParamsData): Flow<RuleDialogUIEntity?> = flow {
        emit(
            repository.getDialog(dialogData)
        )
    }
}
