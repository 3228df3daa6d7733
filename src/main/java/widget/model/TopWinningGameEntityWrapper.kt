/*
 * Groups a widget type id and title with that widget's top winning games.
 */
package widget.model

import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity

data class TopWinningGameEntityWrapper(
    val widgetTypeId: Int,
    val title: String,
    val topWinningGameEntityList: List<TopWinningGameEntity>
)
