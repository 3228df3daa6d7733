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
        // totalProviderCount comes from the first content only. It is null when contents is null
        // or empty.
        val content = from.contents?.firstOrNull()
        // providerGridCell reads the raw nullable fields, so a null never equals 2. The grid is 3
        // only for iconType 2, tabSettings 2 with game count hidden; otherwise it is 2.
        return WidgetContent.Providers(
            widgetId = widgetId,
            iconType = iconType,
            totalProviderCount = content?.gameCount,
            isProviderGameCountOn = from.showGameCount,
            isWidgetHeadlineOn = from.isWidgetHeadlineOn,
            isIconOn = from.isIconOn,
            iconImageUrl = from.iconImageUrl?.let { cdnUrl + it },
            headlineTranslation = from.headlineTranslation,
            providerGridCell = if (from.iconType == 2 && from.tabSettings == 2 && !from.showGameCount)
                3 else 2,
            providers = from.contents?.map {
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
     * tabSettings 2 or 3 turns on tabs and 1 or 3 turns on thumbnails, so 3 sets both and 0 sets
     * neither.
     */
    private fun contentToProviderEntity(
        content: CUWidgetProviderResponse.WidgetProviderContent,
        iconType: Int,
        logoStyle: Int,
        tabSettings: Int
    ) = ProviderEntity(
        id = content.id,
        name = content.name,
        providerId = content.gameProviderId,
        imageUrl = content.providerImages?.firstOrNull {
            // For iconType 1 any colour is accepted. Otherwise colorType must equal logoStyle. The
            // first match wins, and no match leaves imageUrl null.
            it.type == iconType && (iconType == 1 || it.colorType == logoStyle)
        }?.let { cdnUrl + it.url },
        isWithTabs = listOf(2, 3).contains(tabSettings),
        withWidgetThumbnail = listOf(1, 3).contains(tabSettings),
        badgesConfig = BadgeType.getBadgesById(content.badgeSettingId),
        installedGamesCount = content.gameCount,
        uniqueUrlName = content.uniqueUrlName,
        isLogo = iconType == 1,
    )
}
