/*
 * Identifies one last-minute match by its id, championship id and priority, which Jackson reads
 * from the keys "Id", "ChampionshipID" and "Priority".
 */
package com.selvetia.app.model.rest.data.response.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LastMinuteMatch {

    /**
     * All three fields are primitive ints, so a missing key yields 0 rather than null. The JSON
     * key "Id" maps to matchId.
     */
    @JsonProperty("Id")
    private int matchId;

    @JsonProperty("ChampionshipID")
    private int championshipID;

    @JsonProperty("Priority")
    private int priority;

    public int getChampionshipID() {
        return championshipID;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getPriority() {
        return priority;
    }

    public void setChampionshipID(int championshipID) {
        this.championshipID = championshipID;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
