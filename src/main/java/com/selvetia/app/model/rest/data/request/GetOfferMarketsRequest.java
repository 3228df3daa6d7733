/*
 * Request body holding a match id and an odd id. Jackson skips null fields when writing and
 * unknown properties when reading.
 */
package com.selvetia.app.model.rest.data.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class GetOfferMarketsRequest {
    /**
     * This is a boxed Integer, so a match id left null is omitted from the JSON under NON_NULL.
     */
    @JsonProperty("matchId")
    private Integer matchID;


    /**
     * This is a primitive long, so oddId is always written, as 0 if never set.
     */
    @JsonProperty("oddId")
    private long oddID;

    public void setMatchID(Integer matchID) {
        this.matchID = matchID;
    }

    public void setOddID(long oddID) {
        this.oddID = oddID;
    }
}
