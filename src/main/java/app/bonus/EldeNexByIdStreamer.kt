package app.bonus

import app.bonus2.BonusRepository
import app.network.result.Result2
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * CD-only bonus loader by id.
 *
 * Contract:
 * Return one bonus by its identifier.
 */
class EldeNexByIdStreamer(
    private val eldeNexRepository: BonusRepository,
) : BonusPositionLookup {

    override fun fetchBonusByPosition(
        bonusId: Int,
    ): Flow<BonusEntity> = flow {
        // Deferred to collection like the other CD-only flows: on the old platform the flow fails
        // with NotSupportByCUException, and bonusId is never sent to the repository.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }

        // Call CD-specific repository.
        val result = eldeNexRepository.getAttachedBonus(bonusId)

        // Convert result to flow emit/error.
        emit(
            when (result) {
                is Result2.Error -> throw result.error
                is Result2.Success -> result.data
            }
        )
    }
}
