package app.mapping

import app.home.widgets.WidgetContent
import app.mapper.Mapper
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetJackpotResponse
import game.jackpot.ProviderCategory
import jackpot.JackpotItem

/**
 * Maps a [CUWidgetJackpotResponse] to a [WidgetContent.DirectJackpots]
 *
 * @param widgetId id of the widget
 * @param cdnUrl base URL of the CDN
 */
class JackpotWidgetMapper(
    private val widgetId: Long,
    private val cdnUrl: String
) : Mapper<CUWidgetJackpotResponse, WidgetContent.DirectJackpots> {

    override fun map(from: CUWidgetJackpotResponse): WidgetContent.DirectJackpots {
        return from.toJackpotWidget()
    }

    /**
     * tabSetting 3 turns on both image and label, while a null or unknown setting turns on
     * neither.
     */
    private fun CUWidgetJackpotResponse.Content.toJackpotItem(tabSetting: Int?): JackpotItem? {
        // A content whose provider type has no ProviderCategory yields null, and toJackpotWidget
        // drops it from the list.
        val providerCategory = ProviderCategory.fromIdOrNull(jackpotProviderType) ?: return null

        // tab setting ids 2 and 3 show the image, 1 and 3 show the label
        return JackpotItem(
            providerCategory = providerCategory,
            redirectionLink = redirectionLink,
            name = tabNameTranslation,
            imageUrl = imageUrl?.let { cdnUrl + it },
            showImageAboveText = listOf(2, 3).contains(tabSetting),
            showLabel = listOf(1, 3).contains(tabSetting),
        )
    }

    /**
     * Maps a [CUWidgetJackpotResponse] to a [WidgetContent.DirectJackpots]
     *
     * @return [WidgetContent.DirectJackpots]
     */
    fun CUWidgetJackpotResponse.toJackpotWidget(): WidgetContent.DirectJackpots {
        // The widget can end up with an empty jackpot list if no content has a known provider.
        val jackpots = contents.mapNotNull { it.toJackpotItem(tabSettings) }

        return WidgetContent.DirectJackpots(
            id = widgetId,
            isWidgetHeadlineOn = isWidgetHeadlineOn,
            isIconOn = isIconOn,
            iconImageUrl = iconImageUrl?.let { cdnUrl + it },
            headlineTranslation = headlineTranslation,
            content = jackpots
        )
    }
}
