/*
 * Carries a maximum-bet reply: a balance, a limit and a stake id on top of BaseResponse. Jackson
 * fills them through the annotated fields, since only the stake id has a setter.
 */
package com.selvetia.app.model.rest.data.response.bet;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Max bet limit response model for transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MaxBetResponseOld extends BaseResponse {

    @JsonProperty("Balance")
    private double mBalance;
    @JsonProperty("Limit")
    private double mLimit;
    @JsonProperty("stakeId")
    private long stakeId;


    public MaxBetResponseOld() {
    }

    /**
     * Both value constructors set the balance to -1. The no-argument constructor, which Jackson
     * uses, leaves it at 0 unless the JSON supplies Balance.
     */
    public MaxBetResponseOld(double mLimit) {
        this.mLimit = mLimit;
        mBalance = -1;
    }

    public MaxBetResponseOld(double mLimit, long stakeId) {
        this.mLimit = mLimit;
        this.stakeId = stakeId;
        mBalance = -1;
    }

    public double getBalance() {
        return mBalance;
    }

    public double getLimit() {
        return mLimit;
    }

    public long getStakeId() {
        return stakeId;
    }

    public void setStakeId(long stakeId) {
        this.stakeId = stakeId;
    }
}
