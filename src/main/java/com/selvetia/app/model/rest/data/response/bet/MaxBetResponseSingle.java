/*
 * Carries the maximum-bet limit for a single stake, read from the short JSON keys L and S into the
 * limit and the stake id. Getters and setters expose both values, and the two-argument constructor
 * builds an instance directly.
 */
package com.selvetia.app.model.rest.data.response.bet;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Max bet limit response model for a single stake.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MaxBetResponseSingle extends BaseResponse {

    @JsonProperty("L")
    private double mLimit;
    @JsonProperty("S")
    private long stakeId;


    /**
     * Jackson needs this constructor to create the instance before it fills the fields; both
     * values start at 0.
     */
    public MaxBetResponseSingle() {
    }

    public MaxBetResponseSingle(double mLimit, long stakeId) {
        this.mLimit = mLimit;
        this.stakeId = stakeId;
    }

    public long getStakeId() {
        return stakeId;
    }

    public double getmLimit() {
        return mLimit;
    }

    public void setStakeId(long stakeId) {
        this.stakeId = stakeId;
    }

    public void setmLimit(double mLimit) {
        this.mLimit = mLimit;
    }
}
