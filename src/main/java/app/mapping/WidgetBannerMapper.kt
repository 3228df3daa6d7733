/*
 * Wraps a widget banner response as WidgetContent.Banner, taking id, parent page id, banner data
 * and layout from the constructor while the headline and icon settings come from the response.
 */
package app.mapping

import app.home.layout.SectionType
import app.home.widgets.WidgetContent
import app.mapper.Mapper
import casino.banners.BannerWrapper
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetBannerResponse

class WidgetBannerMapper(
    private val id: Long,
    private val parentId: Long?,
    private val config: BannerWrapper?,
    private val bannerRatio: Float
) : Mapper<CUWidgetBannerResponse, WidgetContent.Banner> {

    override fun map(from: CUWidgetBannerResponse): WidgetContent.Banner {
        return from.toBannerEntity()
    }

    private fun CUWidgetBannerResponse.toBannerEntity(): WidgetContent.Banner {
        // Layout comes from the configured group's banner type at bannerRatio; a null config,
        // group, banner type or result falls back to a standard pager at the same ratio.
        return WidgetContent.Banner(
            id = this@WidgetBannerMapper.id,
            webPageId = this@WidgetBannerMapper.parentId,
            data = config?.banners,
            widgetLayoutType = config?.group?.bannerType?.getByBannerType(bannerRatio)
                ?: SectionType.StandardPager(bannerRatio),
            isWidgetHeadlineOn = isWidgetHeadlineOn,
            isIconOn = isIconOn,
            iconImageUrl = iconImageUrl,
            headlineTranslation = headlineTranslation,
        )
    }
}
