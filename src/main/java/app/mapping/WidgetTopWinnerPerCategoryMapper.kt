/*
 * Builds per-category top-winner widget content. Each configured timeframe is paired with the
 * selvaBex entry whose dateType equals its timeframeId, and each matched pair becomes one tab of
 * winner entities. Widget id, CDN root and selvaBex are fixed at construction, while the headline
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
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetTopWinnerPerCategoryResponse
import widget.model.TopWinningGameEntityWrapper

class WidgetTopWinnerPerCategoryMapper(
    private val widgetId: Long,
    private val cdnUrl: String,
    private val selvaBex: List<PlatSelvaBexResponse>
) :
    Mapper<CUWidgetTopWinnerPerCategoryResponse, WidgetContent.SelvaBexByCategory> {

    /**
     * Builds one tab: timeframeId becomes widgetTypeId, a null tab name becomes an empty title,
     * and every winner is converted with the CDN root and the Casino lobby type.
     */
    private fun mapTimeframeWinners(
        from: CUWidgetTopWinnerPerCategoryResponse.Timeframe,
        timeFrameData: List<CUTopWinnerGameResponse>
    ): TopWinningGameEntityWrapper = with(from) {
        TopWinningGameEntityWrapper(
            widgetTypeId = timeframeId,
            title = tabNameTranslation.orEmpty(),
            topWinningGameEntityList = timeFrameData.map {
                it.toTopWinnerEntity(
                    imageRootUrl = cdnUrl,
                    lobbyType = LobbyType.Casino
                )
            }
        )
    }

    override fun map(from: CUWidgetTopWinnerPerCategoryResponse): WidgetContent.SelvaBexByCategory {
        val content = from.content
        // data is null, not empty, when content or its timeframes list is null.
        return WidgetContent.SelvaBexByCategory(
            id = widgetId,
            data = content?.timeframes?.mapNotNull {
                // Only the first matching entry counts. A timeframe with no match, or with null or
                // empty bigWins, is skipped, so timeframes 1 and 2 against entries holding 3 and 0
                // wins yield a single tab.
                val topWinner = selvaBex.find { top -> top.dateType == it.timeframeId }
                topWinner?.bigWins?.takeIf { winners -> winners.isNotEmpty() }
                    ?.let { winners -> mapTimeframeWinners(it, winners) }
            },
            isWidgetHeadlineOn = from.isWidgetHeadlineOn,
            isIconOn = from.isIconOn,
            iconImageUrl = from.iconImageUrl,
            headlineTranslation = from.headlineTranslation,
            categoryId = content?.categoryId.intOrZero()
        )
    }
}
