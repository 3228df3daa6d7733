package jackpot2

import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LobbyType

/** The Relum jackpots of a widget's jackpot set, as JackpotWidgetRepositoryImpl loads them. */
interface JackpotWidgetRepository {
    suspend fun loadJackpotWidget(partnerId: Long, setId: Int, type: LobbyType): List<RelumJackpotEntity>
}
