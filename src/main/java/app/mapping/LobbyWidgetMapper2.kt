/*
 * Turns a provider-games widget response into a WidgetContent.ProviderGames, joining cdnUrl onto
 * every relative image path. map hands the response to toLobbyWidget, which copies the
 * widget-level settings and builds two lists from the same group items. mapGroupItems yields the
 * visual sections, keeping only items whose style createCardItem handles, while toContent yields a
 * content entity for every item. The style, thumbnail type, row count and ranking flag come from
 * the widget, so every section shares them; per-item flags only decide which titles, logos and
 * images a card shows.
 */
package app.mapping

import arrangement.GameArrangement
import app.home.layout.SectionType
import app.mapper.Mapper
import app.home.widgets.WidgetContent
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import com.selvetia.casino.domain.enums.widgets.CULobbyWidgetStyle
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetProviderGameResponse

/**
 * cdnUrl is joined to each relative path by plain string concatenation with no separator inserted,
 * so cdnUrl "c/" and path "a.png" give "c/a.png".
 */
class LobbyWidgetMapper2 (
    private val brandId: Long,
    private val cdnUrl: String
): Mapper<CUWidgetProviderGameResponse, WidgetContent.ProviderGames> {

    override fun map(response: CUWidgetProviderGameResponse) = toLobbyWidget(response)

    private fun createCardItem(
        type: CULobbyWidgetStyle?,
        title: String?,
        subtitle: String?,
        thumbnail: GameArrangement,
        backgroundUrl: String,
        foregroundUrl: String,
        isProviderOnCardOn: Boolean,
        providerLogoUrl: String?,
        rowCount: Int,
        isRankingEnabled: Boolean,
        isParallaxOn: Boolean
    ): SectionType? {

        // Chooses the section kind from the widget style, and rowCount becomes the section's
        // columns. Any other style, including null, yields null, and mapGroupItems then drops the
        // item.
        return when (type) {
            // Slide deck and carousel differ only in the section class and the isCarousel value.
            // Both keep the title, subtitle and provider logo.
            CULobbyWidgetStyle.SLIDE_DECK -> SectionType.GamesSlideDeck(
                columns = rowCount,
                titleText = title,
                descriptionText = subtitle,
                mainImage = foregroundUrl,
                backgroundImage = backgroundUrl,
                isParallax = isParallaxOn,
                arrangement = thumbnail,
                isProviderLogoOn = isProviderOnCardOn,
                providerLogoImage = providerLogoUrl,
                isRibbonOn = isRankingEnabled,
                isCarousel = false
            )

            CULobbyWidgetStyle.CASCADE_CAROUSEL -> SectionType.GamesCarousel(
                columns = rowCount,
                titleText = title,
                descriptionText = subtitle,
                mainImage = foregroundUrl,
                backgroundImage = backgroundUrl,
                isParallax = isParallaxOn,
                arrangement = thumbnail,
                isProviderLogoOn = isProviderOnCardOn,
                providerLogoImage = providerLogoUrl,
                isRibbonOn = isRankingEnabled,
                isCarousel = true
            )

            // The list section takes no title, subtitle or provider logo, so the values computed
            // for them are discarded for this style.
            CULobbyWidgetStyle.GAME_LIST -> SectionType.GameList(
                columns = rowCount,
                mainImage = foregroundUrl,
                backgroundImage = backgroundUrl,
                isParallax = isParallaxOn,
                arrangement = thumbnail,
                isRibbonOn = isRankingEnabled
            )

            else -> null
        }
    }

    /**
     * Builds one section per group item, in response order, and skips items for which
     * createCardItem returns null. If the style is not one of the three handled, the result is
     * empty even when groupItem is not.
     */
    private fun mapGroupItems(it: CUWidgetProviderGameResponse): List<SectionType> {
        val lobbyWidgets = mutableListOf<SectionType>()
        for (providerGame in it.groupItem) {
            // Style, ranking flag and thumbnail type are read from the widget, not the item, so
            // they are identical on every pass of the loop.
            val widgetType = CULobbyWidgetStyle.safeValueOf(it.widgetStyle)
            val isRankingOn = it.isRankingOn
            // Title and subtitle appear only when their item flag is exactly true; false or null
            // hides them.
            val title = if (providerGame.isTitleOnCardOn == true) providerGame.titleTranslation else null
            val subtitle = if (providerGame.isDescriptionOnCardOn == true) providerGame.descriptionTranslation else null
            val thumbnail = it.thumbnailType.toThumbnailType()
            val isProviderOnCardOn = providerGame.isProviderLogoOn == true
            // Picks the first provider image whose colorType equals the item's providerLogoStyle.
            // No match, or no image list, leaves the logo URL null.
            val providerLogoUrl = providerGame.providerImages?.find { image -> image.colorType == providerGame.providerLogoStyle }?.let { providerImage -> cdnUrl + providerImage.url }
            // A missing image path becomes an empty string here, whereas toContent keeps it null.
            val backgroundUrl = providerGame.backgroundImageUrl?.let { cdnUrl + it } ?: ""
            val foregroundUrl = providerGame.mainImageUrl?.let { cdnUrl + it } ?: ""

            // A missing row count falls back to 1 column.
            val viewListItem = createCardItem(
                type = widgetType,
                title = title,
                subtitle = subtitle,
                thumbnail = thumbnail,
                backgroundUrl = backgroundUrl,
                foregroundUrl = foregroundUrl,
                isProviderOnCardOn = isProviderOnCardOn,
                providerLogoUrl = providerLogoUrl,
                rowCount = it.rowCount ?: 1,
                isRankingEnabled = isRankingOn,
                isParallaxOn = providerGame.isParallaxOn == true
            )
            if (viewListItem != null) {
                lobbyWidgets.add(viewListItem)
            }
        }
        return lobbyWidgets
    }

    /**
     * Maps the numeric thumbnail code: 2 gives HORIZONTAL, 3 gives VERTICAL, and 1, null or any
     * other number gives STANDARD.
     */
    private fun Int?.toThumbnailType(): GameArrangement {
        return when (this) {
            1 -> GameArrangement.STANDARD
            2 -> GameArrangement.HORIZONTAL
            3 -> GameArrangement.VERTICAL
            else -> GameArrangement.STANDARD
        }
    }

    /**
     * Copies one group item into a content entity and prefixes each optional path with cdnUrl only
     * when it is present, so null paths stay null. Games go one by one through a WidgetGameMapper
     * built with the same brandId and cdnUrl. A null game list stays null.
     */
    private fun toContent(from: CUWidgetProviderGameResponse.GroupItem): CUContentEntity {
        return with(from) {
            CUContentEntity(
                providerId = providerId,
                mainImageUrl = mainImageUrl?.let { cdnUrl + it },
                backgroundImageUrl = backgroundImageUrl?.let { cdnUrl + it },
                providerLogoUrl = providerImages?.find { it.colorType == providerLogoStyle }?.let { cdnUrl + it.url },
                viewAllUrl = viewAllUrl?.let { cdnUrl + it },
                isTitleOnCardOn = isTitleOnCardOn,
                isDescriptionOnCardOn = isDescriptionOnCardOn,
                isParallaxOn = isParallaxOn,
                isProviderLogoOn = isProviderLogoOn,
                providerLogoStyle = providerLogoStyle,
                tabNameTranslation = tabNameTranslation,
                titleTranslation = titleTranslation,
                descriptionTranslation = descriptionTranslation,
                gamesCount = gamesCount,
                tabIconUrl = cdnUrl + tabIconUrl,
                games = games?.map { WidgetGameMapper(brandId, cdnUrl).toGameEntity(it) },
            )
        }
    }

    /**
     * cardLayout must match a CardLayoutType name exactly, or valueOf throws
     * IllegalArgumentException. gamesCount is taken from the first group item only and is null
     * when there are none. For tabSettings, 1 turns on only the tab icons, 2 only the tab titles, 3
     * both, and any other value neither.
     */
    fun toLobbyWidget(from: CUWidgetProviderGameResponse): WidgetContent.ProviderGames {
        // The id is the constructor's brandId, not a response value. groupItems covers every item,
        // so it can be longer than widgetStyle, which omits items of an unhandled style.
        return with(from) {
            WidgetContent.ProviderGames(
                id = brandId,
                widgetStyle = mapGroupItems(this),
                cardLayout = CardLayoutType.valueOf(cardLayout),
                contentPosition = contentPosition,
                thumbnailType = thumbnailType.toThumbnailType(),
                rowCount = rowCount,
                isRankingOn = isRankingOn,
                isViewAllOn = isViewAllOn,
                gameDisplayCount = gameDisplayCount,
                isGamesCountOn = isGamesCountOn,
                gamesCount = groupItem.firstOrNull()?.gamesCount,
                viewAllTranslation = viewAllTranslation,
                isWidgetHeadlineOn = isWidgetHeadlineOn,
                headlineTranslation = headlineTranslation,
                isIconOn = isIconOn,
                isTabTitleOn = listOf(2,3).contains(tabSettings),
                isTabIconOn = listOf(1,3).contains(tabSettings),
                iconImageUrl = iconImageUrl?.let { cdnUrl + it },

                groupItems = groupItem.map { toContent(it) },
            )
        }
    }

}
