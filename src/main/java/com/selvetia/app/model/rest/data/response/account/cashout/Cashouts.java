/*
 * Holds one per-bet cash-out result within a Cashout response: order, check and bet numbers, the
 * percent and amount cashed out, the new bet factor, the finished bet sum and a status code.
 * Jackson fills the fields from their keys, or the plain setters set them.
 */
package com.selvetia.app.model.rest.data.response.account.cashout;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unlike the other classes here, this one has no ignore-unknown or NON_NULL annotation, so an
 * unmapped key in its JSON fails parsing unless the ObjectMapper is set to ignore unknown
 * properties.
 */
public final class Cashouts {

    @JsonProperty("OrderNumber")
    private long mOrderNumber;

    @JsonProperty("CheckNumber")
    private long mCheckNumber;

    @JsonProperty("BetNumber")
    private long mBetNumber;

    @JsonProperty("CashoutPercent")
    private int mCashoutPercent;

    /**
     * Percent, amount and finished sum are whole numbers, and a missing key leaves 0.
     */
    @JsonProperty("CashoutAmount")
    private int mCashoutAmount;

    @JsonProperty("NewBetFactor")
    private double mNewBetFactor;

    @JsonProperty("FinishedBetSum")
    private int mFinishedBetSum;

    @JsonProperty("Status")
    private int mStatus;

    public long getOrderNumber() {
        return mOrderNumber;
    }

    public long getCheckNumber() {
        return mCheckNumber;
    }

    public long getBetNumber() {
        return mBetNumber;
    }

    public int getCashoutPercent() {
        return mCashoutPercent;
    }

    public int getCashoutAmount() {
        return mCashoutAmount;
    }

    public double getNewBetFactor() {
        return mNewBetFactor;
    }

    public int getFinishedBetSum() {
        return mFinishedBetSum;
    }

    public int getStatus() {
        return mStatus;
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

    public void setCashoutPercent(int cashoutPercent) {
        this.mCashoutPercent = cashoutPercent;
    }

    public void setCashoutAmount(int cashoutAmount) {
        this.mCashoutAmount = cashoutAmount;
    }

    public void setNewBetFactor(double newBetFactor) {
        this.mNewBetFactor = newBetFactor;
    }

    public void setFinishedBetSum(int finishedBetSum) {
        this.mFinishedBetSum = finishedBetSum;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }
}
