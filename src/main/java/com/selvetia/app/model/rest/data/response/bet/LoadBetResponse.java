/*
 * Deserializes a loaded-bet reply, adding to BaseResponse one map read from OddEventPairs.
 */
package com.selvetia.app.model.rest.data.response.bet;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Load bet response model for transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class LoadBetResponse extends BaseResponse {

    @JsonProperty("OddEventPairs")
    private Map<Integer, Integer> mOddMatchIdsMap;

    public Map<Integer, Integer> getOddMatchIdsMap() {
        return mOddMatchIdsMap;
    }

    public void setOddMatchIdsMap(Map<Integer, Integer> mOddMatchIdsMap) {
        this.mOddMatchIdsMap = mOddMatchIdsMap;
    }
}
