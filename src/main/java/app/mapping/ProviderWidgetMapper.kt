package app.mapping

import app.home.widgets.WidgetContent
import app.mapper.Mapper
import app.util4.intOrZero
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetProviderResponse

/**
 * cdnUrl is joined to relative paths by plain concatenation. No separator is inserted.
 */
class ProviderWidgetMapper(
    private val widgetId: Long,
    private val cdnUrl: String
) : Mapper<CUWidgetProviderResponse, WidgetContent.Providers> {

    override fun map(input: CUWidgetProviderResponse): WidgetContent.Providers =
        toWidgetModel(input)

    fun toWidgetModel(from: CUWidgetProviderResponse): WidgetContent.Providers {
        // A null iconType becomes 0. That matches neither 1 (logo) nor 2 when choosing images.
        val iconType = from.iconType.intOrZero()
        // gameCount comes from the first content only. It is null when contents is null
        // or empty.
        val content = from.contents?.firstOrNull()
        // gridCellsCount reads the raw nullable fields, so a null never equals 2. The grid is 3
        // only for iconType 2, tabSettings 2 with game count hidden; otherwise it is 2.
        return WidgetContent.Providers(
            id = widgetId,
            iconType = iconType,
            gameCount = content?.gameCount,
            showGameCount = from.showGameCount,
            isWidgetHeadlineOn = from.isWidgetHeadlineOn,
            isIconOn = from.isIconOn,
            iconImageUrl = from.iconImageUrl?.let { cdnUrl + it },
            headlineTranslation = from.headlineTranslation,
            gridCellsCount = if (from.iconType == 2 && from.tabSettings == 2 && !from.showGameCount)
                3 else 2,
            contents = from.contents?.map {
                // Each content gets the zero-defaulted settings, so null logoStyle matches
                // colorType 0.
                contentToProviderEntity(
                    it,
                    iconType = from.iconType.intOrZero(),
                    logoStyle = from.logoStyle.intOrZero(),
                    from.tabSettings.intOrZero()
                )
            },
        )
    }

    /**
     * tabSettings 2 or 3 turns on the titles and 1 or 3 the icons, so 3 sets both and 0 sets
     * neither. An icon type other than 1 (the logo) is a favicon.
     */
    private fun contentToProviderEntity(
        content: CUWidgetProviderResponse.WidgetProviderContent,
        iconType: Int,
        logoStyle: Int,
        tabSettings: Int
    ) = ProviderEntity(
        id = content.id,
        name = content.name,
        gameProviderId = content.gameProviderId,
        image = content.providerImages?.firstOrNull {
            // For iconType 1 any colour is accepted. Otherwise colorType must equal logoStyle. The
            // first match wins, and no match leaves image null.
            it.type == iconType && (iconType == 1 || it.colorType == logoStyle)
        }?.let { cdnUrl + it.url },
        cuShowTitle = listOf(2, 3).contains(tabSettings),
        cuShowIcon = listOf(1, 3).contains(tabSettings),
        badgeType = BadgeType.getBadgesById(content.badgeSettingId),
        count = content.gameCount,
        cuUniqueUrl = content.uniqueUrlName,
        isFavIcon = iconType != 1,
    )
}
