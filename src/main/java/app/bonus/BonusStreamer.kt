package app.bonus

import app.bonus2.BonusRepository
import app.bonus2.BonusDataSource
import app.network.result.Result2
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Streamer for cancelling a bonus on the active platform.
 *
 * Contract:
 * Streams one success value or throws the failure.
 */
class BonusStreamer(
    private val eldeNexRepository: BonusRepository,
    private val cuBonusRepository: BonusDataSource,
) : BonusCancelAction {

    /**
     * Cancels one bonus.
     *
     * When the new platform flag is on the CD repository is used,
     * otherwise the CU repository.
     */
    override fun cancelBonus(
        bonus: BonusEntity,
    ): Flow<Boolean> = flow {
        // Checked when the flow is collected, not when cancelBonus is called. Both branches yield
        // a Result2; a failure is rethrown to the collector, and the success value is emitted.
        val result = if (!BuildConfigApp.IS_NEW_PLAT) {
            cuBonusRepository.activateBonus(bonus)
        } else {
            eldeNexRepository.unlinkBonus(bonus)
        }

        // Emit the success value or throw the failure.
        emit(
            when (result) {
                is Result2.Error -> throw result.error
                is Result2.Success -> result.data
            }
        )
    }
}
