package app.pelrenix

import accountclosure.AccountClosureRequest
import app.garririo.GarriRioApi
import app.mapper.toTimeoutModel
import app.network.result.Result2
import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.ReasonsUseCase

/**
 * The reasons a player gives: for a time-out, those that come with the time-out periods; for a
 * request's action, those that Account/Reasons lists for it.
 */
class TimeOutReasonsUseCase(
    private val garriRioRepository: GarriRioApi
) : ReasonsUseCase {

    override fun invoke(): Flow<List<ChooserItemNew<*>>> = flow {
        emit(garriRioRepository.getSessionLimits().toTimeoutModel().reasonItems)
    }

    override fun invoke(reason: AccountClosureRequest): Flow<List<ChooserItemNew<*>>> = flow {
        when (val response = garriRioRepository.setLimitCategory(reason)) {
            is Result2.Error -> throw response.error
            is Result2.Success -> emit(response.data.map { ChooserItemNew(it.id, it.text, it.data) })
        }
    }
}
