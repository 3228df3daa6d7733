/*
 * Carries the server's result of a cash-out request on an order: a status and success flag,
 * amounts and a coefficient, and two nested lists. CashoutStake entries give per-stake factor
 * changes, and Cashouts entries give per-bet results. Jackson fills the fields from their JSON
 * keys, and the setters let code build or patch an instance. The getters return the stored values
 * and list references as they are and derive nothing.
 */
package com.selvetia.app.model.rest.data.response.account.cashout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown keys are skipped on read, and null fields, such as absent lists, are left out on write.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Cashout {

    /**
     * Declared as Object, so Jackson stores whatever JSON value arrives here: a map for an object,
     * a string, a number, or null.
     */
    @JsonProperty("Exception")
    private Object mException;

    @JsonProperty("Status")
    private int mStatus;

    /**
     * This list and mCashouts start null and stay null when their keys are missing, so callers
     * must check before iterating.
     */
    @JsonProperty("CashoutStakes")
    private List<CashoutStake> mCashoutStakes = null;

    @JsonProperty("RemainingOrderAmount")
    private float mRemainingOrderAmount;

    @JsonProperty("Cashouts")
    private List<Cashouts> mCashouts = null;

    @JsonProperty("CashoutCoefficient")
    private float mCashoutCoefficient;

    @JsonProperty("CashoutSuccess")
    private boolean mCashoutSuccess;

    @JsonProperty("TotalCashoutAmount")
    private double mTotalCashoutAmount;

    @JsonProperty("OrderAmount")
    private double mOrderAmount;

    /**
     * This field and mRemainingCashOutAmount have no setter here, so only their JSON keys set
     * them.
     */
    @JsonProperty("CashoutUsedAmount")
    private double cashoutUsedAmount;

    @JsonProperty("RemainingCashoutAmount")
    private double mRemainingCashOutAmount;

    /**
     * Has no JSON key annotation, unlike the other fields; it is client state set through
     * setHasActiveAutoCashOut.
     */
    private boolean hasActiveAutoCashOut;

    public Object getException() {
        return mException;
    }

    public int getStatus() {
        return mStatus;
    }

    public List<CashoutStake> getCashoutStakes() {
        return mCashoutStakes;
    }

    public float getRemainingOrderAmount() {
        return mRemainingOrderAmount;
    }

    public List<Cashouts> getCashouts() {
        return mCashouts;
    }

    public float getCashoutCoefficient() {
        return mCashoutCoefficient;
    }

    public boolean getCashoutSuccess() {
        return mCashoutSuccess;
    }

    public double getTotalCashoutAmount() {
        return mTotalCashoutAmount;
    }

    public double getOrderAmount() {
        return mOrderAmount;
    }

    public boolean isHasActiveAutoCashOut() {
        return hasActiveAutoCashOut;
    }

    public double getCashoutUsedAmount() {
        return cashoutUsedAmount;
    }

    public double getRemainingCashOutAmount() {
        return mRemainingCashOutAmount;
    }

    public void setException(Object exception) {
        mException = exception;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setCashoutStakes(List<CashoutStake> cashoutStakes) {
        mCashoutStakes = cashoutStakes;
    }

    public void setRemainingOrderAmount(float remainingOrderAmount) {
        mRemainingOrderAmount = remainingOrderAmount;
    }

    public void setCashouts(List<Cashouts> cashouts) {
        mCashouts = cashouts;
    }

    public void setCashoutCoefficient(float cashoutCoefficient) {
        mCashoutCoefficient = cashoutCoefficient;
    }

    public void setCashoutSuccess(boolean cashoutSuccess) {
        mCashoutSuccess = cashoutSuccess;
    }

    public void setOrderAmount(int orderAmount) {
        mOrderAmount = orderAmount;
    }

    public void setTotalCashoutAmount(int totalCashoutAmount) {
        mTotalCashoutAmount = totalCashoutAmount;
    }

    public void setHasActiveAutoCashOut(boolean hasActiveAutoCashOut) {
        this.hasActiveAutoCashOut = hasActiveAutoCashOut;
    }
}
