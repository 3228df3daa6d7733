package app.tournament;

import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest;
import com.selvetia.app.application.sports.tournamentgroups.datamodels.RennoRioResponse;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each lookup takes a continuation and returns its result as an untyped Object.
 */
public interface EventByGroupSource {
    Object getEventsByGroupId(GetEventByGroupIdRequest getEventByGroupIdRequest, Continuation<? super Object> continuation);

    /**
     * id is a boxed Integer and may be null.
     */
    Object getRennoRioModels(Integer id, Continuation<? super Object> continuation);

    /**
     * period is a boxed Integer and may be null; the flow gives the groups of that period.
     */
    Object getTournamentGroups(Integer period, Continuation<? super Flow<RennoRioResponse>> continuation);
}
