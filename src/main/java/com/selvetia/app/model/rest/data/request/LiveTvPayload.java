/*
 * Request body naming a match by id, plus a noAuth flag. The match id is fixed at construction,
 * while setNoAuth can change the flag afterwards.
 */
package com.selvetia.app.model.rest.data.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class LiveTvPayload {

    @JsonProperty(value = "matchId")
    private final int mMatchId;

    /**
     * Stays false unless the two-argument constructor or setNoAuth assigns it.
     */
    @JsonProperty(value = "noAuth")
    private boolean isNoAuth = false;

    public LiveTvPayload(int matchID) {
        mMatchId = matchID;
    }

    public LiveTvPayload(int matchID, boolean isNoAuth) {
        mMatchId = matchID;
        this.isNoAuth = true;
    }

    public void setNoAuth(boolean noAuth) {
        isNoAuth = noAuth;
    }
}
