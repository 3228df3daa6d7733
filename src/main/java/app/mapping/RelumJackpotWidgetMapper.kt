/*
 * Builds the jackpot widget content from its response. The id comes from the constructor's
 * widgetId, not the response, and the headline, icon and jackpot set id fields are copied
 * unchanged.
 */
package app.mapping

import app.home.widgets.WidgetContent
import app.mapper.Mapper
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetRelumJackpotResponse

class RelumJackpotWidgetMapper(private val widgetId: Long) : Mapper<CUWidgetRelumJackpotResponse, WidgetContent.RelumJackpots> {
    override fun map(from: CUWidgetRelumJackpotResponse): WidgetContent.RelumJackpots = from.toRelumJackpotWidget

    private val CUWidgetRelumJackpotResponse.toRelumJackpotWidget
        get() = WidgetContent.RelumJackpots(
            id = widgetId,
            isWidgetHeadlineOn = isWidgetHeadlineOn,
            isIconOn = isIconOn,
            iconImageUrl = iconImageUrl,
            headlineTranslation = headlineTranslation,
            setId = relumJackpotSetId,
        )
}
