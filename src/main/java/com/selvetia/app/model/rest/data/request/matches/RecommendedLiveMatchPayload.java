package com.selvetia.app.model.rest.data.request.matches;

import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import app.markets.MarketGroups;

/**
 * <b>RecommendedLiveMatchPayload : BasePayload</b>
 *
 * <pre>
 * Payload to load Recommended Live Match.
 * </pre>
 *
 * <pre>Member variables:</pre>
 * <ul>
 * <li>{@link #mSystemId} </li>
 * <li>{@link #mStakeTypes} </li>
 * </ul>
 */
public class RecommendedLiveMatchPayload extends BasePayload {

    /*
     * Object member variables.
     */

    @JsonProperty("SystemId")
    private final int mSystemId;

    /**
     * Sent as "StakeTypeIDs". The list is whatever MarketGroups.getAllMarkets returns at
     * construction time and cannot be replaced later.
     */
    @JsonProperty("StakeTypeIDs")
    private final List<Integer> mStakeTypes;

    public RecommendedLiveMatchPayload() {
        // The system id is a fixed literal, and the same value is used as partnerId in
        // GetTopSportRequest.
        mSystemId = 3000061;
        mStakeTypes = MarketGroups.getAllMarkets();
    }

}
