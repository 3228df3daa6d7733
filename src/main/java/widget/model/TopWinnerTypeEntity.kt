package widget.model

import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import com.selvetia.casino.domain.enums.widgets.WidgetDateType

/**
 * A null gameList and an empty gameList are both allowed here. bigWins holds the widget's loaded
 * wins, null until they are loaded.
 */
data class TopWinnerTypeEntity(
    val id: Long,
    val type: WidgetDateType,
    val gameList: List<Long>? = null,
    val bigWins: List<TopWinningGameEntity>? = null
)
