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
    private val id: Long,
    private val cdnUrl: String,
    private val primaryPair: Pair<String?, String?>? = null,
    private val secondaryPair: Pair<Int?, Int?>? = null,
    private val currencyId: String? = null,
) : Mapper<CUWidgetGameResponse, BaseGameEntity> {

    override fun map(from: CUWidgetGameResponse): BaseGameEntity {
        return from.toGameEntity()
    }

    /**
     * Game and image URLs are cdnUrl prefixed to the response path and stay null when that path is
     * null. hasJackpot is also true whenever secondaryPair was supplied. parentId is the widget id
     * given to the mapper. A null currencyId falls back to BuildConfigApp.CURRENCY_ID.
     */
    private fun CUWidgetGameResponse.toGameEntity(): GameEntity {
        return GameEntity(
            id = this.id.longOrZero(),
            currencyId = currencyId ?: BuildConfigApp.CURRENCY_ID,
            hasJackpot = this.hasJackpot == true || secondaryPair != null,
            displayOptions = secondaryPair,
            lobbyType = LobbyType.Casino,
            categoryId = this.likeCount.intOrZero(),
            parentId = this@WidgetGameMapper.id,
            gameUrl = this.url?.let { "$cdnUrl$it" },
            backgroundImageUrl = backgroundImage?.let { "$cdnUrl$it" },
            name = description,
            isDemoAvailable = hasDemo ?: false,
            horizontalPresentationImageUrl = this.horizontalImage?.let { "$cdnUrl$it" },
            verticalPresentationImageUrl = this.verticalImage?.let { "$cdnUrl$it" },
            standardHorizontalImageUrl = this.standardImage?.let { "$cdnUrl$it" },
            typesTag = primaryPair,
        )
    }
}
