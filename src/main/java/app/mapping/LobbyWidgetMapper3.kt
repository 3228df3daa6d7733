package app.mapping

import app.lobby3.LobbyCache
import app.mapper.Mapper
import casino.widget.GameGroupEntity
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyWidgetResponse

class LobbyWidgetMapper3 :
    Mapper<CDLobbyWidgetResponse, GameGroupEntity> {
    override fun map(from: CDLobbyWidgetResponse): GameGroupEntity = toLobbyWidget(from)

    /**
     * Image paths are stored as received, without a CDN prefix. badgeGroup is null when no banner
     * group id matches.
     */
    fun toLobbyWidget(from: CDLobbyWidgetResponse) =
        GameGroupEntity(
            layoutType = LobbyWidgetConfigMapper().toConfig(from),
            name = from.name,
            badgeGroup = LobbyCache.getBannerGroups().find { it.id == from.badgeId },
            imageUrl = from.iconPath,
            mobileBackgroundImage = from.mobileBackgroundPath,
            parallaxBackgroundImage = from.parallaxMobileBackgroundPath,
            mobileImage = from.mobileImagePath
        )
}
