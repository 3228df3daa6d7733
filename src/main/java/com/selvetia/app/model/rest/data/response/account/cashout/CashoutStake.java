/*
 * Holds one stake of a cash-out response, identified by its order, check, bet and stake numbers,
 * together with the new factor that stake gets. Cashout keeps a list of these under
 * "CashoutStakes". Jackson fills the fields from their keys, and the setters are plain stores.
 */
package com.selvetia.app.model.rest.data.response.account.cashout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CashoutStake {

    /**
     * All four identifiers are long, so values beyond int range parse without overflow; a missing
     * key leaves 0.
     */
    @JsonProperty("OrderNumber")
    private long mOrderNumber;

    @JsonProperty("CheckNumber")
    private long mCheckNumber;

    @JsonProperty("BetNumber")
    private long mBetNumber;

    @JsonProperty("StakeId")
    private long mStakeId;

    @JsonProperty("NewStakeFactor")
    private double mNewStakeFactor;

    public long getOrderNumber() {
        return mOrderNumber;
    }

    public long getCheckNumber() {
        return mCheckNumber;
    }

    public long getBetNumber() {
        return mBetNumber;
    }

    public long getStakeId() {
        return mStakeId;
    }

    public double getNewStakeFactor() {
        return mNewStakeFactor;
    }

    public void setOrderNumber(long orderNumber) {
        this.mOrderNumber = orderNumber;
    }

    public void setCheckNumber(long checkNumber) {
        this.mCheckNumber = checkNumber;
    }

    public void setBetNumber(long betNumber) {
        this.mBetNumber = betNumber;
    }

    public void setStakeId(long stakeId) {
        this.mStakeId = stakeId;
    }

    public void setNewStakeFactor(double newStakeFactor) {
        this.mNewStakeFactor = newStakeFactor;
    }

}
