/*
 * Wraps the repository's dismissBonus call for one bonus in a cold Flow that works only when
 * IS_NEW_PLAT is on; collecting it emits the success Boolean once or rethrows the Result2 error.
 */
package app.bonus

import app.bonus2.BonusRepository
import app.network.result.Result2
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * CD-only bonus streamer.
 *
 * Contract:
 * Claim one bonus.
 */
class EldeNexStreamer(
    private val eldeNexRepository: BonusRepository,
) : BonusClaimAction {

    override fun claimBonus(
        bonus: BonusEntity,
    ): Flow<Boolean> = flow {
        // The flag is read on each collection; when it is off, the collector gets
        // NotSupportByCUException and dismissBonus is never called.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }

        // Call CD-specific repository.
        val result = eldeNexRepository.dismissBonus(bonus)

        // Convert result to flow emit/error.
        emit(
            when (result) {
                is Result2.Error -> throw result.error
                is Result2.Success -> result.data
            }
        )
    }
}
