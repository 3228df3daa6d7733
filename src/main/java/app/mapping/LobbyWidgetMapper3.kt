/*
 * Converts a lobby widget response into a GameGroupEntity. The layout type comes from a new
 * LobbyWidgetConfigMapper and the badge from BadgeType.getBadgesById with the widget's badgeId,
 * while the title, icon and image paths are copied straight from the response.
 */
package app.mapping

import app.mapper.Mapper
import casino.widget.GameGroupEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyWidgetResponse

class LobbyWidgetMapper3 :
    Mapper<CDLobbyWidgetResponse, GameGroupEntity> {
    override fun map(from: CDLobbyWidgetResponse): GameGroupEntity = toLobbyWidget(from)

    /**
     * Image paths are stored as received, without a CDN prefix.
     */
    fun toLobbyWidget(from: CDLobbyWidgetResponse) =
        GameGroupEntity(
            widgetLayoutType = LobbyWidgetConfigMapper().map(from),
            title = from.name,
            badge = BadgeType.getBadgesById(from.badgeId),
            iconUrl = from.iconPath,
            backgroundImage = from.mobileBackgroundPath,
            parallaxImage = from.parallaxMobileBackgroundPath,
            mobileImagePath = from.mobileImagePath
        )
}
