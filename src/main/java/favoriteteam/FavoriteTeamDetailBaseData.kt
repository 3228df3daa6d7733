/*
 * Data for one favorite-team detail entry: an optional Match, event and logo ids, completed
 * events, a first-completed flag, and an EventStatus viewType that defaults to ACTIVE_EVENTS.
 */
package favoriteteam

import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.application.favorites.models.CompletedEvents
import events.EventStatus

data class FavoriteTeamDetailBaseData(
    val match: Match? = null,
    val eventId: Int = 0,
    val defaultLanguageId: Int = 0,
    val countryLogoId: String = "",
    val isFirstCompletedItem: Boolean = false,
    val completedEvents: List<CompletedEvents> = emptyList(),
    val viewType: EventStatus = EventStatus.ACTIVE_EVENTS
)
