/*
 * Request body pairing a match id and a stake id with the IsPellaDex flag. One constructor takes
 * the flag directly; the other derives it from a list of other stakes.
 */
package com.selvetia.app.model.rest.data.request;

import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.CollectionsUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MatchConflictRequest {
    @JsonProperty(value = "matchId")
    private final int matchId;

    @JsonProperty(value = "stakeId")
    private final long stakeId;

    /**
     * Serialized as IsPellaDex with a capital I, unlike the other keys.
     */
    @JsonProperty(value = "IsPellaDex")
    private boolean isPellaDex = false;

    public MatchConflictRequest(int matchId, long stakeId, boolean isPellaDex) {
        this.matchId = matchId;
        this.stakeId = stakeId;
        this.isPellaDex = isPellaDex;
    }

    /**
     * Here the flag is the negation of CollectionsUtils.isNullOrEmpty on otherStakes. The list's
     * contents, not a caller's boolean, decide what IsPellaDex carries.
     */
    public MatchConflictRequest(int matchId, long stakeId, List<Stake> otherStakes) {
        this.matchId = matchId;
        this.stakeId = stakeId;
        this.isPellaDex = !CollectionsUtils.isNullOrEmpty(otherStakes);
    }
}
