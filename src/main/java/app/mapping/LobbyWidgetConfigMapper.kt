/*
 * Converts a lobby widget response into a horizontal grid section, picking the game arrangement
 * from the grid type code and taking the rows, background and display flags from the response.
 */
package app.mapping

import app.home.layout.SectionType
import app.mapper.Mapper
import com.selvetia.casino.domain.enums.widgets.CDLobbyWidgetGridType
import com.selvetia.casino.domain.enums.widgets.CDLobbyWidgetType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyWidgetResponse
import arrangement.GameArrangement

class LobbyWidgetConfigMapper : Mapper<CDLobbyWidgetResponse, SectionType> {
    override fun map(from: CDLobbyWidgetResponse): SectionType = from.toSectionType

    private val CDLobbyWidgetResponse.toSectionType: SectionType
        get() {
            val type = CDLobbyWidgetGridType.safeValueOf(imageGridType)
            val arrangement = when (type) {
                CDLobbyWidgetGridType.STANDARD -> GameArrangement.STANDARD
                CDLobbyWidgetGridType.ADVANCED -> GameArrangement.ADVANCED
                CDLobbyWidgetGridType.VERTICAL -> GameArrangement.VERTICAL
                CDLobbyWidgetGridType.HORIZONTAL -> GameArrangement.HORIZONTAL
            }
            // A null rowCount gives one row, and a null isSmall hides the game name. The chip
            // shows only when the raw contentType equals the top-X widget's type.
            return SectionType.HorizontalGridX(
                rows = rowCount ?: 1,
                backgroundImageUrl = mobileBackgroundPath,
                hasIndex = false,
                arrangement = arrangement,
                showGameName = isSmall == false,
                showChip = contentType == CDLobbyWidgetType.TOP_X_WIDGET.type
            )
        }
}
