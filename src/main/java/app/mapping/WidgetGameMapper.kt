package app.mapping

import app.util4.intOrZero
import app.util4.longOrZero
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetGameResponse
import app.mapper.Mapper

class WidgetGameMapper(
    private val lobbyId: Long,
    private val cdnUrl: String,
    private val extraData: Pair<*, *>? = null,
    private val secondaryPair: Pair<Int?, Int?>? = null,
    private val userCurrency: String? = null,
) : Mapper<CUWidgetGameResponse, BaseGameEntity> {

    override fun map(from: CUWidgetGameResponse): BaseGameEntity {
        return toGameEntity(from)
    }

    /**
     * Game and image URLs are cdnUrl prefixed to the response path and stay null when that path is
     * null. hasJackpot is also true whenever secondaryPair was supplied. lobbyId is the widget id
     * given to the mapper. A null userCurrency falls back to BuildConfigApp.CURRENCY_ID.
     */
    fun toGameEntity(from: CUWidgetGameResponse): GameEntity = with(from) {
        GameEntity(
            id = this.id.longOrZero(),
            currency = userCurrency ?: BuildConfigApp.CURRENCY_ID,
            hasJackpot = this.hasJackpot == true || secondaryPair != null,
            relumJackpotIds = secondaryPair,
            lobbyType = LobbyType.Casino,
            likeCount = this.likeCount.intOrZero(),
            lobbyId = this@WidgetGameMapper.lobbyId,
            url = this.url?.let { "$cdnUrl$it" },
            backgroundImage = backgroundImage?.let { "$cdnUrl$it" },
            gameName = description,
            hasDemo = hasDemo ?: false,
            horizontalCoverImageUrl = this.horizontalImage?.let { "$cdnUrl$it" },
            verticalCoverImageUrl = this.verticalImage?.let { "$cdnUrl$it" },
            gameCoverImageUrl = this.standardImage?.let { "$cdnUrl$it" },
            jackPotIds = extraData,
        )
    }
}
