package com.selvetia.app.model.rest.data.request.matches;

import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <b>GetTopPrematchesRequest : BasePayload</b>
 *
 * <pre>
 * Payload to load Top Prematches.
 * </pre>
 *
 * <pre>Member variables:</pre>
 * <ul>
 * <li>{@link #mSportId} </li>
 * </ul>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class GetTopPrematchesRequest extends BasePayload {
    /*
     * Object member variables.
     */

    @JsonProperty("SportId")
    private int mSportId;

    /**
     * The JSON key is "SportId" with a capital S. Keys are case-sensitive, and other payloads here
     * use "sportId", so don't unify them blindly.
     */
    public GetTopPrematchesRequest(int sportId) {
        mSportId = sportId;
    }

    public int getSportId() {
        return mSportId;
    }

    public void setSportId(int mSportId) {
        this.mSportId = mSportId;
    }

}
