/*
 * One entry of the UpdatedStakes list in PlaceBetResponse, carrying a stake id, a factor and an
 * argument value. Jackson fills each from its JSON key and leaves it at 0 when absent.
 */
package com.selvetia.app.model.rest.data.response.bet;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Updated stake model for transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class UpdatedStake {

    @JsonProperty("Argument")
    private float mArgument;
    /**
     * Stored as float, so a factor with more digits than float precision is rounded on parsing,
     * while Bet keeps its factor as a double.
     */
    @JsonProperty("Factor")
    private float mFactor;
    @JsonProperty("StakeID")
    private long mStakeID;

    public float getArgument() {
        return mArgument;
    }

    public float getFactor() {
        return mFactor;
    }

    public long getStakeID() {
        return mStakeID;
    }

    public void setArgument(float argument) {
        mArgument = argument;
    }

    public void setFactor(float factor) {
        mFactor = factor;
    }

    public void setStakeID(long stakeID) {
        mStakeID = stakeID;
    }
}
