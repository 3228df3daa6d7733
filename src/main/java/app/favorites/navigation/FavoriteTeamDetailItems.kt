package app.favorites.navigation

import com.selvetia.app.application.favorites.models.CompletedEvents
import com.selvetia.app.model.websocket.data.response.Match
import events.EventStatus
import favoriteteam.FavoriteTeamDetailBaseData

/**
 * A team's active matches as rows of its detail page, in the order given.
 */
fun List<Match>.toDetailItems(): List<FavoriteTeamDetailBaseData> =
    map { FavoriteTeamDetailBaseData(match = it, eventId = it.id, viewType = EventStatus.ACTIVE_EVENTS) }

/**
 * A team's completed events as rows of its detail page, one per tournament in the order the
 * tournaments first appear; only the first row carries the finished matches title.
 */
fun List<CompletedEvents>.toCompletedDetailItems(): List<FavoriteTeamDetailBaseData> =
    groupBy { it.tournamentId }.values.mapIndexed { index, events ->
        FavoriteTeamDetailBaseData(
            eventId = events.first().eventId,
            defaultLanguageId = events.first().defaultLanguageID,
            countryLogoId = events.first().countryLogoId.orEmpty(),
            isFirstCompletedItem = index == 0,
            completedEvents = events,
            viewType = EventStatus.COMPLETED_EVENTS,
        )
    }
