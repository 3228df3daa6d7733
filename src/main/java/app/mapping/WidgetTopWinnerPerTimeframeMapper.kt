/*
 * Builds per-timeframe top-winner widget content. Each configured category is paired with the
 * selvaBex entry whose widgetType equals its categoryId, and each matched pair becomes one tab of
 * winner entities. Widget id, CDN root and selvaBex come from the constructor, while the headline
 * and icon fields are copied from the response.
 */
package app.mapping

import app.home.widgets.WidgetContent
import app.mapper.Mapper
import app.mapper.toTopWinnerEntity
import app.util4.intOrZero
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.universalapi.data.response.lobby.CUTopWinnerGameResponse
import com.telbelia.universalapi.data.response.lobby.PlatSelvaBexResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetTopWinnerPerTimeframeResponse
import widget.model.TopWinningGameEntityWrapper

class WidgetTopWinnerPerTimeframeMapper(
    private val widgetId: Long,
    private val cdnUrl: String,
    private val selvaBex: List<PlatSelvaBexResponse>
) :
    Mapper<CUWidgetTopWinnerPerTimeframeResponse, WidgetContent.SelvaBexByTime> {

    /**
     * The selvaBex parameter shadows the class property, so the list mapped here is the matched
     * entry's bigWins. categoryId becomes widgetTypeId, and a null tab name becomes empty.
     */
    private fun mapCategoryWinners(
        from: CUWidgetTopWinnerPerTimeframeResponse.Category,
        selvaBex: List<CUTopWinnerGameResponse>
    ): TopWinningGameEntityWrapper = with(from) {
        TopWinningGameEntityWrapper(
            widgetTypeId = categoryId,
            title = tabNameTranslation.orEmpty(),
            topWinningGameEntityList = selvaBex.map {
                it.toTopWinnerEntity(
                    imageRootUrl = cdnUrl,
                    lobbyType = LobbyType.Casino
                )
            }
        )
    }

    override fun map(from: CUWidgetTopWinnerPerTimeframeResponse): WidgetContent.SelvaBexByTime {
        val content = from.content
        // data is null, not empty, when content or its categories list is null.
        return WidgetContent.SelvaBexByTime(
            id = widgetId,
            data = content?.categories?.mapNotNull {
                // Only the first entry whose widgetType matches is used. Categories without a
                // match, or whose bigWins are null or empty, produce no tab.
                val topWinner = selvaBex.find { top -> top.widgetType == it.categoryId }
                topWinner?.bigWins?.takeIf { winners -> winners.isNotEmpty() }
                    ?.let { winners -> mapCategoryWinners(it, winners) }
            },
            isWidgetHeadlineOn = from.isWidgetHeadlineOn,
            isIconOn = from.isIconOn,
            iconImageUrl = from.iconImageUrl,
            headlineTranslation = from.headlineTranslation,
            timeFrameId = content?.timeframeId.intOrZero()
        )
    }
}
