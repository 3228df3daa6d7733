/*
 * Turns a group-game widget response into WidgetContent.GroupGames for one lobby. map copies the
 * widget-level settings, decodes tabSettings into tab flags, and builds two lists from groupItem:
 * section layouts through mapGroupItems and createWidget, and content entities through
 * toContentEntity. Relative image paths are made absolute by prefixing cdnUrl, and nested games go
 * through WidgetGameMapper. The widget style is read from the response for every item, so all
 * items take the same branch of createWidget and the section list is either full length or empty.
 */
package app.mapping

import arrangement.GameArrangement
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import com.selvetia.casino.domain.enums.widgets.CULobbyWidgetStyle
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetGroupGameResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetGroupGameResponse.GroupItem
import app.home.layout.SectionType
import app.mapper.Mapper
import app.home.widgets.WidgetContent

class LobbyWidgetMapper(
    private val lobbyId: Long,
    private val cdnUrl: String
) : Mapper<CUWidgetGroupGameResponse, WidgetContent.GroupGames> {

    /**
     * Inside this extension a bare lobbyId is the GroupItem's own field, so the games get the
     * mapper's lobbyId through the qualified this. Null image paths stay null here, and the
     * provider logo is the first image whose colorType equals providerLogoStyle.
     */
    private fun GroupItem.toContentEntity() = CUContentEntity(
        lobbyId = this.lobbyId,
        groupId = this.groupId,
        isTitleOnCardOn = this.isTitleOnCardOn,
        isDescriptionOnCardOn = this.isDescriptionOnCardOn,
        isParallaxOn = this.isParallaxOn,
        mainImageUrl = this.mainImageUrl?.let { cdnUrl + it },
        backgroundImageUrl = this.backgroundImageUrl?.let { cdnUrl + it },
        isProviderLogoOn = this.isProviderLogoOn,
        providerLogoStyle = this.providerLogoStyle,
        providerLogoUrl = this.providerImages?.firstOrNull { it.colorType == this.providerLogoStyle }?.let { cdnUrl + it.url },
        tabNameTranslation = this.tabNameTranslation,
        titleTranslation = this.titleTranslation,
        descriptionTranslation = this.descriptionTranslation,
        gamesCount = this.gamesCount,
        viewAllUrl = this.viewAllUrl?.let { cdnUrl + it },
        tabIconUrl = cdnUrl + this.tabIconUrl,
        games = this.games?.map { WidgetGameMapper(this@LobbyWidgetMapper.lobbyId, cdnUrl).map(it) }
    )

    // Unknown thumbnail types fall back to the standard arrangement.
    private fun mapThumbnailType(integer: Int?): GameArrangement = when (integer) {
        // Only codes 1 to 3 are recognised; null, 0 or 4 all land in the else branch.
        1 -> GameArrangement.STANDARD
        2 -> GameArrangement.HORIZONTAL
        3 -> GameArrangement.VERTICAL
        else -> GameArrangement.STANDARD
    }

    /**
     * Returns null for a null style or any style other than the three below, and mapGroupItems
     * drops such results.
     */
    private fun createWidget(
        style: CULobbyWidgetStyle?,
        title: String?,
        description: String?,
        arrangement: GameArrangement,
        background: String,
        image: String,
        logo: Boolean,
        url: String?,
        rows: Int,
        ranking: Boolean,
        parallax: Boolean
    ): SectionType? = when (style) {
        // The slide deck sets isCarousel to false while the carousel sets it to true.
        CULobbyWidgetStyle.SLIDE_DECK -> SectionType.GamesSlideDeck(
            columns = rows,
            titleText = title,
            descriptionText = description,
            mainImage = image,
            backgroundImage = background,
            isParallax = parallax,
            isProviderLogoOn = logo,
            providerLogoImage = url,
            arrangement = arrangement,
            isRibbonOn = ranking,
            isCarousel = false
        )

        CULobbyWidgetStyle.CASCADE_CAROUSEL -> SectionType.GamesCarousel(
            columns = rows,
            titleText = title,
            descriptionText = description,
            mainImage = image,
            backgroundImage = background,
            isParallax = parallax,
            isProviderLogoOn = logo,
            providerLogoImage = url,
            arrangement = arrangement,
            isRibbonOn = ranking,
            isCarousel = true
        )

        // The game list has no title, description or provider logo, so those arguments are ignored
        // for this style.
        CULobbyWidgetStyle.GAME_LIST -> SectionType.GameList(
            columns = rows,
            mainImage = image,
            backgroundImage = background,
            isParallax = parallax,
            arrangement = arrangement,
            isRibbonOn = ranking
        )

        else -> null
    }

    /**
     * Produces at most one section per group item, in item order, skipping items whose widget is
     * null.
     */
    private fun mapGroupItems(response: CUWidgetGroupGameResponse): List<SectionType> =
        response.groupItem.mapNotNull { item ->
            val widgetStyle: CULobbyWidgetStyle? =
                CULobbyWidgetStyle.safeValueOf(response.widgetStyle)

            val isRankingOn: Boolean = response.isRankingOn
            // Missing card flags count as off. For example, a null isTitleOnCardOn gives a null
            // title even when titleTranslation is set.
            val titleOnCardOn: Boolean = item.isTitleOnCardOn ?: false
            val isDescriptionOnCardOn: Boolean = item.isDescriptionOnCardOn ?: false

            val title = if (titleOnCardOn) {
                item.titleTranslation
            } else {
                null
            }

            val description = if (isDescriptionOnCardOn) {
                item.descriptionTranslation
            } else {
                null
            }

            // Thumbnail type and row count come from the response, so every section shares them.
            val gameArrangement: GameArrangement = mapThumbnailType(response.thumbnailType)
            val shouldDisplayProviderLogo: Boolean = item.isProviderLogoOn ?: false
            // No matching colour type, or no image list at all, leaves the logo URL null.
            val providerLogoUrl: String? = item.providerImages?.firstOrNull {
                it.colorType == item.providerLogoStyle
            }?.let { cdnUrl + it.url }

            // Here a missing image becomes an empty string, not cdnUrl alone, because createWidget
            // takes non-null strings; toContentEntity keeps null instead.
            val backgroundImageUrl: String = item.backgroundImageUrl?.let { cdnUrl + it }.orEmpty()
            val mainImageUrl: String = item.mainImageUrl?.let { cdnUrl + it }.orEmpty()
            // A missing row count defaults to 1 and is passed on as columns.
            val rows: Int = response.rowCount ?: 1
            val isParallaxAllowed: Boolean = item.isParallaxOn ?: false

            createWidget(
                style = widgetStyle,
                title = title,
                description = description,
                arrangement = gameArrangement,
                background = backgroundImageUrl,
                image = mainImageUrl,
                logo = shouldDisplayProviderLogo,
                url = providerLogoUrl,
                rows = rows,
                ranking = isRankingOn,
                parallax = isParallaxAllowed
            )
        }

    /**
     * CardLayoutType.valueOf throws IllegalArgumentException when cardLayout names no constant.
     * gamesCount is taken from the first group item only and is null when there are none.
     * tabSettings reads 1 as icon only, 2 as title only and 3 as both; any other value turns both
     * off. The id is the mapper's lobbyId, not a field of the response.
     */
    override fun map(from: CUWidgetGroupGameResponse) = WidgetContent.GroupGames(
        id = lobbyId,
        cardLayout = CardLayoutType.valueOf(from.cardLayout),
        contentPosition = from.contentPosition,
        thumbnailType = mapThumbnailType(from.thumbnailType),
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
        isTabTitleOn = from.tabSettings in listOf(2, 3),
        isTabIconOn = from.tabSettings in listOf(1, 3),
        iconImageUrl = from.iconImageUrl?.let { cdnUrl + it },
        widgetStyle = mapGroupItems(from),
        groupItems = from.groupItem.map {
            // This keeps one entry per group item. It lines up with widgetStyle by index only
            // when widgetStyle is not empty.
            it.toContentEntity()
        }
    )
}
