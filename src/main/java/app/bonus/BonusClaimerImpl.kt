/*
 * Saves a bonus through one of two backends picked by BuildConfigApp.IS_NEW_PLAT, wrapped in a
 * cold flow that does nothing until it is collected.
 */
package app.bonus

import app.bonus2.BonusDataSource
import app.bonus2.BonusRepository
import app.network.result.Result2
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BonusClaimerImpl(
    private val eldeNexRepository: BonusRepository,
    private val cuBonusRepository: BonusDataSource,
) : BonusPersister {
    override suspend fun saveBonus(bonus: BonusEntity): Flow<Boolean> = flow {
        val result = if (!BuildConfigApp.IS_NEW_PLAT) {
            cuBonusRepository.persistBonus(bonus)
        } else {
            eldeNexRepository.persistBonus(bonus)
        }

        // Error results are thrown inside the flow, so collectors get an exception rather than an
        // emitted false.
        emit(value = when (result) {
            is Result2.Error -> throw result.error
            is Result2.Success -> result.data
        })
    }
}
