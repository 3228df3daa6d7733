/*
 * Declares the three tournament-group requests of the pre-match feed, each a suspend call wrapped
 * in ResponseData. One returns the events of a group, one returns its tournaments, and one returns
 * the groups themselves.
 */
package lk

import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdResponse
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentGroupsRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse
import com.selvetia.app.application.sports.tournamentgroups.datamodels.RennoRioResponse
import com.selvetia.app.model.rest.data.response.ResponseData

/**
 * The tournament-group calls of the pre-match feed, as TournamentGroupsRemoteSource serves them.
 */
interface TournamentGroupsSource {

    /**
     * Yields a list of event responses for the group named in the request.
     */
    suspend fun getEventsByGroup(request: GetEventByGroupIdRequest): ResponseData<List<GetEventByGroupIdResponse>>

    /**
     * Yields a list of tournament responses for the group in the request.
     */
    suspend fun getTournamentByGroup(request: GetTournamentByGroupIdRequest): ResponseData<List<GetTournamentsByGroupIdResponse>>

    /**
     * Yields a single RennoRioResponse rather than a list.
     */
    suspend fun getTournamentGroups(request: GetTournamentGroupsRequest): ResponseData<RennoRioResponse>
}
