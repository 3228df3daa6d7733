/*
 * Serves tournament-group requests by passing each one unchanged to the LorveBexService and
 * returning its result as is. No mapping, caching or error handling happens here, so anything the
 * service throws reaches the caller.
 */
package lk

import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentGroupsRequest

class TournamentGroupsRemoteSource(
    private val service: LorveBexService
) : TournamentGroupsSource {

    override suspend fun getEventsByGroup(request: GetEventByGroupIdRequest) =
        service.getEventsByGroupId(request)

    override suspend fun getTournamentByGroup(
        request: GetTournamentByGroupIdRequest
    ) = service.getTournamentsByGroupId(request)

    override suspend fun getTournamentGroups(
        request: GetTournamentGroupsRequest
    ) = service.getGroups(request)
}
