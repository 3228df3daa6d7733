package app.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import app.bonus2.BonusRepository

// region EldeNexDetailsProvider

/**
 * Emits the result of the CD repository call; on the CU platform it throws [NotSupportByCUException].
 */
class EldeNexDetailsProvider(

    private val eldeNexRepository: BonusRepository,

    ) : BonusRemovalAction {


    /**
     * The flow is cold, so the exception reaches whoever collects it, not the caller of
     * removeBonus.
     */
    override fun removeBonus(bonusEntity: BonusEntity): Flow<BonusDetailsEntity> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            emit(
                eldeNexRepository.loadBonusDetails(bonusEntity)
            )
        } else throw NotSupportByCUException()
    }

}
// endregion
