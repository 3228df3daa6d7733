package app.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import b8.k0_2
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.configs.BuildConfigApp
import app.bonus2.BonusRepository

// region BonusPageProvider

class BonusPageProvider(

    private val cdRepository: BonusRepository

) : BonusUiProvider {
    /**
     * On the CU platform no repository call is made, and the flow emits one value from k0_2.e.a().
     */
    override fun fetchBonusUi(
        playerId: Long,
        bonusId: Long,
        bonusType: BonusUIType,
        wagerLink: String?,
        isFreeSpinFlow: Boolean
    ): Flow<Any> =
        if (BuildConfigApp.IS_NEW_PLAT) {
            // The free-spin lookup uses only the bonus id, so playerId is ignored on this path.
            if (isFreeSpinFlow) {
                cdRepository.fetchBonusUiById(
                    bonusId = bonusId,
                    bonusType = bonusType,
                    wagerUrl = wagerLink
                ).asFlow()
            } else {
                cdRepository.fetchBonusUiByPlayer(
                    playerId = playerId,
                    bonusId = bonusId,
                    wagerUrl = wagerLink,
                ).asFlow()
            }
        } else flowOf(k0_2.e.a())

}
// endregion
