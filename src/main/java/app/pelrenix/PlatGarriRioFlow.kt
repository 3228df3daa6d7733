package app.pelrenix

import app.network.result.Result2
import app.garririo.PlayerLimitsApi
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow

/**
 * Use case for fetching bet limit types.
 * This operation is only performed if the IS_NEW_PLAT flag is set to false.
 */
class PlatGarriRioFlow(
    private val platRepository: PlayerLimitsApi
) : PlatGarriRioUseCase {
    override fun invoke() = flow {
        // Under IS_NEW_PLAT the flow completes empty, so collectors get no value and no error.
        if (BuildConfigApp.IS_NEW_PLAT) return@flow
        val limitTypes = platRepository.getBetLimitTypes()
        // An error result is rethrown and fails the collecting coroutine.
        emit(
            when (limitTypes) {
                is Result2.Error -> throw limitTypes.error
                is Result2.Success -> limitTypes.data
            }
        )
    }
}
