package app.tournament;

import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest;

import kotlin.coroutines.Continuation;

/**
 * Each lookup takes a continuation and returns its result as an untyped Object.
 */
public interface EventByGroupSource {
    Object getEventsByGroupId(GetEventByGroupIdRequest getEventByGroupIdRequest, Continuation<? super Object> continuation);

    /**
     * id is a boxed Integer and may be null; count is a primitive int.
     */
    Object getRennoRioModels(Integer id, Continuation<? super Object> continuation);

    Object getTournamentGroups(Integer id, int count, Continuation<? super Object> continuation);
}
