/*
 * Wraps the repository's declineBonus call for one bonus in a cold Flow that works only when
 * IS_NEW_PLAT is on; collecting it emits the Result2.Success Boolean once or throws the
 * Result2.Error failure.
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
 * CD-only bonus emitter/requester.
 *
 * Contract:
 * Request activation of one bonus.
 */
class EldeNexEmitter(
    private val eldeNexRepository: BonusRepository,
) : BonusActivateAction {

    override fun activateBonus(
        bonus: BonusEntity,
    ): Flow<Boolean> = flow {
        // The flag is checked at collection, not when activateBonus is called; when it is off,
        // NotSupportByCUException reaches the collector before any repository call.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }

        // Call CD-specific repository.
        val result = eldeNexRepository.declineBonus(bonus)

        // Convert result to flow emit/error.
        emit(
            when (result) {
                is Result2.Error -> throw result.error
                is Result2.Success -> result.data
            }
        )
    }
}
