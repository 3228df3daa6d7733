package app.businessrules2

import app.businessrules.BusinessRulesRepository
import com.selvetia.data.store.rules.BusinessRulesDialogParamsData
import kotlinx.coroutines.flow.flow

/**
 * Implementation of the [BusinessRulesDialogUseCase]
 * that delegates to the [BusinessRulesRepository].
 */
class BusinessRulesDialogFlow(
    private val repository: BusinessRulesRepository
) : BusinessRulesDialogUseCase {
    /**
     * This is a cold flow: each collection calls the repository again and emits exactly one
     * result.
     */
    override fun loadDialog(dialogData: BusinessRulesDialogParamsData) = flow {
        emit(
            repository.loadDialog(dialogData)
        )
    }
}
