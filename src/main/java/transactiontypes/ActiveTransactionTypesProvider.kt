package transactiontypes

import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.transaction.TransactionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The transaction types that the brand offers, fetched from its settings on each collection. */
class ActiveTransactionTypesProvider(
    private val brandSettingsRepository: BrandSettingsRepository,
) {
    fun getActiveTypes(): Flow<List<TransactionType>> = flow {
        emit(brandSettingsRepository.loadTransactionTypes())
    }
}
