/*
 * Turns a themed-games widget response into WidgetContent.ThemedGames, adding cdnUrl in front of
 * image paths. toWidget copies the widget settings and builds two lists from groupItem. buildCards
 * makes at most one card section per item in the widget's style, and toContent makes one
 * CUContentEntity per item, with its games mapped by WidgetGameMapper. The widget and every card
 * get their thumbnail arrangement from toThumbnailType.
 */
package app.mapping

import arrangement.GameArrangement
import app.home.layout.SectionType
import app.home.widgets.WidgetContent
import app.mapper.Mapper
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import com.selvetia.casino.domain.enums.widgets.CULobbyWidgetStyle
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetThemeGameResponse

class ThemeWidgetMapper(
    private val widgetId: Long,
    private val cdnUrl: String
) : Mapper<CUWidgetThemeGameResponse, WidgetContent.ThemedGames> {

    override fun map(input: CUWidgetThemeGameResponse): WidgetContent.ThemedGames = toWidget(input)

    /**
     * widgetStyle and groupItems both come from groupItem. widgetStyle drops unsupported styles, so
     * the two lists can differ in length. gamesCount uses the first item only.
     */
    fun toWidget(from: CUWidgetThemeGameResponse): WidgetContent.ThemedGames {
        // tabSettings 2 or 3 turns on tab titles and 1 or 3 turns on tab icons, so 3 sets both and
        // 0 sets neither.
        return WidgetContent.ThemedGames(
            id = widgetId,
            widgetStyle = buildCards(from),
            cardLayout = CardLayoutType.Companion.valueOf(from.cardLayout),
            contentPosition = from.contentPosition,
            thumbnailType = toThumbnailType(from.thumbnailType),
            rowCount = from.rowCount,
            isRankingOn = from.isRankingOn,
            isViewAllOn = from.isViewAllOn,
            gameDisplayCount = from.gameDisplayCount,
            gamesCount = from.groupItem.firstOrNull()?.gamesCount,
            isGamesCountOn = from.isGamesCountOn,
            viewAllTranslation = from.viewAllTranslation,
            isWidgetHeadlineOn = from.isWidgetHeadlineOn,
            headlineTranslation = from.headlineTranslation,
            isIconOn = from.isIconOn,
            isTabTitleOn = listOf(2, 3).contains(from.tabSettings),
            isTabIconOn = listOf(1, 3).contains(from.tabSettings),
            iconImageUrl = from.iconImageUrl?.let { cdnUrl + it },
            groupItems = from.groupItem.map { toContent(it) }
        )
    }

    /**
     * The style is the widget's, not the item's, so every item gives the same kind of section. If
     * safeValueOf returns anything other than SLIDE_DECK, CASCADE_CAROUSEL or GAME_LIST, every
     * item maps to null and the list is empty.
     */
    private fun buildCards(response: CUWidgetThemeGameResponse): List<SectionType> =
        response.groupItem.mapNotNull { item ->
            val style = CULobbyWidgetStyle.safeValueOf(response.widgetStyle)
            val isRankingOn = response.isRankingOn
            // Title and description text appear only when their flag is exactly true; a false or
            // null flag gives null text.
            val titleOnCard = if (item.isTitleOnCardOn == true) item.titleTranslation else null
            val descOnCard = if (item.isDescriptionOnCardOn == true) item.descriptionTranslation else null
            // Worked out from the widget's thumbnailType, so all cards share one arrangement.
            val arrangement = toThumbnailType(response.thumbnailType)
            val isProviderLogo = item.isProviderLogoOn == true
            // The first image whose colorType equals providerLogoStyle wins; no match or null
            // providerImages leaves the logo URL null.
            val providerLogoUrl = item.providerImages
                ?.firstOrNull { it.colorType == item.providerLogoStyle }
                ?.let { cdnUrl + it.url }
            // A missing image becomes an empty string here, while toContent keeps null for the
            // same field.
            val bgImage = item.backgroundImageUrl?.let { cdnUrl + it } ?: ""
            val mainImage = item.mainImageUrl?.let { cdnUrl + it } ?: ""
            // A null rowCount gives one column; rowCount 3 gives columns 3 on every card.
            val rows = response.rowCount ?: 1
            val parallax = item.isParallaxOn == true

            when (style) {
                // SLIDE_DECK and CASCADE_CAROUSEL take the same fields and differ only in the
                // section class and isCarousel.
                CULobbyWidgetStyle.SLIDE_DECK -> SectionType.GamesSlideDeck(
                    columns = rows,
                    titleText = titleOnCard,
                    descriptionText = descOnCard,
                    mainImage = mainImage,
                    backgroundImage = bgImage,
                    isParallax = parallax,
                    isProviderLogoOn = isProviderLogo,
                    providerLogoImage = providerLogoUrl,
                    arrangement = arrangement,
                    isRibbonOn = isRankingOn,
                    isCarousel = false
                )

                CULobbyWidgetStyle.CASCADE_CAROUSEL -> SectionType.GamesCarousel(
                    columns = rows,
                    titleText = titleOnCard,
                    descriptionText = descOnCard,
                    mainImage = mainImage,
                    backgroundImage = bgImage,
                    isParallax = parallax,
                    isProviderLogoOn = isProviderLogo,
                    providerLogoImage = providerLogoUrl,
                    arrangement = arrangement,
                    isRibbonOn = isRankingOn,
                    isCarousel = true,
                )

                // GAME_LIST carries no title, description or provider logo, so those values go
                // unused for this style.
                CULobbyWidgetStyle.GAME_LIST -> SectionType.GameList(
                    columns = rows,
                    mainImage = mainImage,
                    backgroundImage = bgImage,
                    isParallax = parallax,
                    arrangement = arrangement,
                    isRibbonOn = isRankingOn
                )

                else -> null
            }
        }

    /**
     * Null or any value other than 1, 2 or 3 falls back to STANDARD, so 7 gives STANDARD, the same
     * as 1.
     */
    private fun toThumbnailType(thumbnailType: Int?): GameArrangement = when (thumbnailType) {
        1 -> GameArrangement.STANDARD
        2 -> GameArrangement.HORIZONTAL
        3 -> GameArrangement.VERTICAL
        else -> GameArrangement.STANDARD
    }

    /**
     * Null background, main and viewAll paths stay null here. Null games stay null, and otherwise
     * each game gets its own new WidgetGameMapper built from widgetId and cdnUrl.
     */
    private fun toContent(item: CUWidgetThemeGameResponse.GroupItem): CUContentEntity =
        CUContentEntity(
            themeId = item.themeId,
            isTitleOnCardOn = item.isTitleOnCardOn,
            isDescriptionOnCardOn = item.isDescriptionOnCardOn,
            backgroundImageUrl = item.backgroundImageUrl?.let { cdnUrl + it },
            mainImageUrl = item.mainImageUrl?.let { cdnUrl + it },
            isProviderLogoOn = item.isProviderLogoOn,
            providerLogoStyle = item.providerLogoStyle,
            providerLogoUrl = item.providerImages
                ?.firstOrNull { it.colorType == item.providerLogoStyle }
                ?.let { cdnUrl + it.url },
            isParallaxOn = item.isParallaxOn,
            tabNameTranslation = item.tabNameTranslation,
            titleTranslation = item.titleTranslation,
            descriptionTranslation = item.descriptionTranslation,
            gamesCount = item.gamesCount,
            viewAllUrl = item.viewAllUrl?.let { cdnUrl + it },
            tabIconUrl = cdnUrl + item.tabIconUrl,
            games = item.games?.map { WidgetGameMapper(widgetId, cdnUrl).toGameEntity(it) }
        )
}
