package app.network.request;

import coroutines.Continuation2;

public interface IntIntRequest {

    /**
     * Continuation-style request keyed by leagueId and sportId; returns an untyped Object.
     */
    Object execute(int leagueId, int sportId, Continuation2 continuation);
}
