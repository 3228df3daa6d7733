/*
 * Maps lobby collection widgets into XCollectionItemEntity values. Each widget's games go to a
 * GameMapper that is built from the lobby type and badge flag on first need and then shared by
 * every later call.
 */
package app.mapping

import app.home.layout.SectionType
import app.mapper.Mapper
import casino.widget.XCollectionItemEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyCollectionWidgetItemsResponse.CDCollectionWidgetItem

class CollectionWidgetMapper(
    lobbyType: LobbyType,
    useBadges: Boolean = true,
) : Mapper<CDCollectionWidgetItem, XCollectionItemEntity> {

    /**
     * The GameMapper is created on first use, so a mapper that only sees widgets without games
     * never builds one.
     */
    private val state = lazy { createState(lobbyType, useBadges) }

    override fun map(from: CDCollectionWidgetItem) = mapWidget(from)

    /**
     * backgroundUrl switches to the parallax image when isParallax is set, while gradientImageUrl
     * always takes the plain mobile background.
     */
    fun mapWidget(from: CDCollectionWidgetItem) = XCollectionItemEntity(
        widgetLayoutType = SectionType.CollectionX(
            title = from.name,
            backgroundUrl = if (from.isParallax) from.parallaxMobileBackgroundPath else from.mobileBackgroundPath,
            gradientImageUrl = from.mobileBackgroundPath,
            isParallax = from.isParallax
        ),
        title = from.name,
        games = from.games.takeIf { !it.isNullOrEmpty() }?.let {
            // Null or empty game lists skip the GameMapper and yield an empty list.
            getState().mapAll(it)
        } ?: emptyList<BaseGameEntity>()
    )

    fun mapList(list: List<CDCollectionWidgetItem>) = mapAll(list)

    private fun createState(lobbyType: LobbyType, useBadges: Boolean) = GameMapper(lobbyType, useBadges)

    private fun getState() = state.value
}
