package app.tournament;

import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest;
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdResponse;
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse;
import com.selvetia.app.application.sports.tournamentgroups.datamodels.RennoRioResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each lookup takes a continuation and returns its result as an untyped Object.
 */
public interface EventByGroupSource {
    Object getEventsByGroupId(GetEventByGroupIdRequest getEventByGroupIdRequest, Continuation<? super Flow<? extends List<GetEventByGroupIdResponse>>> continuation);

    /**
     * tabId is the boxed period filter and may be null; eventId is the group's id, a primitive int.
     */
    Object getTournamentsByGroup(Integer tabId, int eventId, Continuation<? super Flow<? extends List<GetTournamentsByGroupIdResponse>>> continuation);

    /**
     * period is a boxed Integer and may be null; the flow gives the groups of that period.
     */
    Object getTournamentGroups(Integer period, Continuation<? super Flow<RennoRioResponse>> continuation);
}
