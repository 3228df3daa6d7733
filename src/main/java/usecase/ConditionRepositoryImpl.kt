/*
 * Fetches conditions from the remote repository as a cold flow that emits the response once on
 * success and throws the returned error to the collector on failure.
 */
package usecase

import app.jalvedor.remote.JalvedorRepository
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConditionRepositoryImpl(
    private val repository: JalvedorRepository
) : EventCardsUseCase {

    override fun fetchConditions(
        currencyId: Int, langId: Int, departmentGroupId: Int, countryCode: String
    ): Flow<ConditionsResponse> {
        // Nothing is requested until the flow is collected, and each collection makes a new
        // request.
        return flow {
            val result = repository.fetchConditions(
                currencyId, langId, departmentGroupId, countryCode
            )
            when (result) {
                is Result2.Error -> {
                    throw result.error
                }

                is Result2.Success -> {
                    emit(result.data)
                }
            }

        }
    }
}
