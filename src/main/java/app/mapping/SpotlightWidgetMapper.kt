/*
 * Builds single-game spotlight widget content from its response, prefixing image paths with cdnUrl
 * and turning numeric settings into layout flags. Each group item becomes a CUSingleGameEntity
 * whose game is mapped by WidgetGameMapper with the same site id and CDN URL. The widget's id is
 * siteId, not a value from the response.
 */
package app.mapping

import app.home.layout.SectionType
import app.home.widgets.CUSingleGameEntity
import app.home.widgets.WidgetContent
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.CULobbyWidgetStyle
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetSingleGameResponse
import app.mapper.Mapper
import arrangement.GameArrangement

class SpotlightWidgetMapper(
    private val siteId: Long,
    private val cdnUrl: String,

    ) : Mapper<CUWidgetSingleGameResponse, WidgetContent.SingleGame> {
    override fun map(from: CUWidgetSingleGameResponse): WidgetContent.SingleGame = from.toSpotlightWidget
    private fun CULobbyWidgetStyle?.mapStyle(): SectionType? {
        return when (this) {
            CULobbyWidgetStyle.SPOTLIGHT_VIEW -> SectionType.GamesSpotlight
            else -> null
        }
    }

    /**
     * Gives one entry per group item, each taken from the response-level widgetStyle, not from the
     * item. Three items with SPOTLIGHT_VIEW give three GamesSpotlight entries, and any other style
     * gives an empty list.
     */
    private fun CUWidgetSingleGameResponse.mapStyles(): List<SectionType> {
        return groupItem.mapNotNull { _ ->
            CULobbyWidgetStyle.safeValueOf(this.widgetStyle).mapStyle()
        }
    }

    /**
     * Codes 1, 2 and 3 map to standard, horizontal and vertical; null and any other code fall back
     * to standard.
     */
    private fun mapThumbnailType(integer: Int?): GameArrangement {
        when (integer) {
            1 -> return GameArrangement.STANDARD
            2 -> return GameArrangement.HORIZONTAL
            3 -> return GameArrangement.VERTICAL
            else -> return GameArrangement.STANDARD
        }
    }

    /**
     * tabSettings sets both tab flags: 1 turns on the icon only, 2 the title only, 3 both, and any
     * other value neither. The icon path is joined to cdnUrl with no separator, and a null path
     * stays null.
     */
    private val CUWidgetSingleGameResponse.toSpotlightWidget: WidgetContent.SingleGame
        get() = WidgetContent.SingleGame(
            id = siteId,
            widgetStyle = this.mapStyles(),
            cardLayout = CardLayoutType.valueOf(cardLayout),
            contentPosition = contentPosition,
            thumbnailType = mapThumbnailType(thumbnailType),
            isWidgetHeadlineOn = isWidgetHeadlineOn,
            headlineTranslation = headlineTranslation,
            isIconOn = isIconOn,
            isTabTitleOn = listOf(2, 3).contains(tabSettings),
            isTabIconOn = listOf(1, 3).contains(tabSettings),
            iconImageUrl = iconImageUrl?.let {
                "$cdnUrl$it"
            },
            groupItems = this.groupItem.map { it.mapGroupItem() },
        )

    /**
     * Nullable flags become false unless exactly true. The provider logo is the first provider
     * image whose colorType equals providerLogoStyle, or null when there is none. A missing game
     * becomes a GameEntity with id 0L in the casino lobby, so game is never null.
     */
    private fun CUWidgetSingleGameResponse.GroupItem.mapGroupItem(): CUSingleGameEntity {
        return CUSingleGameEntity(
            lobbyId = lobbyId,
            cardLayout = cardLayout,
            deviceType = deviceType,
            isTitleOnCardOn = isTitleOnCardOn == true,
            isDescriptionOnCardOn = isDescriptionOnCardOn == true,
            isParallaxOn = isParallaxOn == true,
            mainImageUrl = mainImageUrl?.let { "$cdnUrl$it" },
            backgroundImageUrl = backgroundImageUrl?.let { "$cdnUrl$it" },
            isProviderLogoOn = isProviderLogoOn == true,
            providerLogoStyle = providerLogoStyle,
            providerLogoUrl = providerImages?.find { it.colorType == providerLogoStyle }?.let { "$cdnUrl${it.url}" },
            tabNameTranslation = tabNameTranslation,
            titleTranslation = titleTranslation,
            descriptionTranslation = descriptionTranslation,
            game = game?.let { WidgetGameMapper(siteId, cdnUrl).map(it) } ?: GameEntity(0L, lobbyType = LobbyType.Casino),
        )
    }
}
