/*
 * Holds the quote or outcome of a cash-out for one order: total odds, the full cash-out amount,
 * what remains of the order, the coefficient, a status code and an error message. Jackson builds
 * it through the no-argument constructor and fills the annotated fields. The two-argument
 * constructor creates an instance locally with only the two amounts set.
 */
package com.selvetia.app.model.rest.data.response.account.cashout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CashoutDetails {

    @JsonProperty("OrderNumber")
    private long orderNumber;

    @JsonProperty("TotalOdds")
    private float mTotalOdds;

    @JsonProperty("FullCashoutAmount")
    private float mFullCashoutAmount;

    @JsonProperty("RemainingOrderAmount")
    private float mRemainingOrderAmount;

    @JsonProperty("CashoutCoefficient")
    private float mCashoutCoefficient;

    /**
     * Left null when the key is absent, and with NON_NULL it is then omitted on write.
     */
    @JsonProperty("ErrorMessage")
    private String mErrorMessage;

    @JsonProperty("Status")
    private int mStatus;

    /**
     * Every other field keeps its default until a setter runs: 0 for numbers and null for the
     * message.
     */
    public CashoutDetails(float fullCashoutAmount, float remainingOrderAmount) {
        mFullCashoutAmount = fullCashoutAmount;
        mRemainingOrderAmount = remainingOrderAmount;
    }

    /**
     * Jackson needs this constructor to create the object before it sets the annotated fields.
     */
    public CashoutDetails() {
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public float getTotalOdds() {
        return mTotalOdds;
    }

    public float getFullCashoutAmount() {
        return mFullCashoutAmount;
    }

    public float getRemainingOrderAmount() {
        return mRemainingOrderAmount;
    }

    public float getCashoutCoefficient() {
        return mCashoutCoefficient;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTotalOdds(float totalOdds) {
        mTotalOdds = totalOdds;
    }

    public void setFullCashoutAmount(float fullCashoutAmount) {
        mFullCashoutAmount = fullCashoutAmount;
    }

    public void setRemainingOrderAmount(float remainingOrderAmount) {
        mRemainingOrderAmount = remainingOrderAmount;
    }

    public void setCashoutCoefficient(float cashoutCoefficient) {
        mCashoutCoefficient = cashoutCoefficient;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
