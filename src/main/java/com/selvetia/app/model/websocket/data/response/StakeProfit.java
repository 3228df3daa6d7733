/*
 * Jackson-mapped value holding one stake's id (SId), its coefficient (F) and whether a margin was
 * applied (IsMarginApplied); unknown JSON keys are ignored when reading.
 */
package com.selvetia.app.model.websocket.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Every field is a primitive, so NON_NULL never drops one: all three keys are always written, with
 * 0, 0.0 or false when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StakeProfit {
    /**
     * Stake Id
     */
    @JsonProperty("SId")
    private long stakeId;
    /**
     * Stake coefficient
     */
    @JsonProperty("F")
    private double stakeFactor;

    @JsonProperty("IsMarginApplied")
    private boolean isMarginApplied;

    public double getStakeFactor() {
        return stakeFactor;
    }

    public long getStakeId() {
        return stakeId;
    }

    public boolean isMarginApplied() {
        return isMarginApplied;
    }

    public void setMarginApplied(boolean marginApplied) {
        isMarginApplied = marginApplied;
    }

    public void setStakeFactor(double stakeFactor) {
        this.stakeFactor = stakeFactor;
    }

    public void setStakeId(long stakeId) {
        this.stakeId = stakeId;
    }
}
