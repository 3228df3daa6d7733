package widget.model

import com.selvetia.casino.domain.enums.widgets.WidgetDateType

/**
 * A null gameList and an empty gameList are both allowed here.
 */
data class TopWinnerTypeEntity(
    val id: Long,
    val type: WidgetDateType,
    val gameList: List<Long>? = null
)
