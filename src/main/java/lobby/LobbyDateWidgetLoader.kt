/*
 * Loads the top winning games that a lobby's widget shows, chosen by lobby type and the widget's
 * date type.
 */
package lobby

import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType

interface LobbyDateWidgetLoader {
    suspend operator fun invoke(lobbyType: LobbyType, widgetDateType: WidgetDateType): List<TopWinningGameEntity>
}
