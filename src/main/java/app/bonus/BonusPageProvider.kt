package app.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import androidx.paging.PagingData
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.configs.BuildConfigApp
import app.bonus2.BonusRepository

// region BonusPageProvider

class BonusPageProvider(

    private val cdRepository: BonusRepository

) : BonusUiProvider {
    /**
     * On the CU platform no repository call is made, and the flow emits one empty PagingData.
     * wagerLink is the game-name search text; null lists every game.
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
                cdRepository.getBonusGamesPagerByType(bonusId, bonusType, wagerLink).flow
            } else {
                cdRepository.getBonusGamesPager(playerId, bonusId, wagerLink).flow
            }
        } else flowOf(PagingData.empty<Any>())

}
// endregion
