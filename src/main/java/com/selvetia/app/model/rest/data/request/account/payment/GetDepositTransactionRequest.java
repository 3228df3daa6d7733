/*
 * Jackson request body for a deposit transaction query. It takes the period, type and dates from a
 * GetAllUserTransactionRequest and adds a status, a payment method and a language id. The
 * constructor copies the four shared values once through the source's getters. The result does not
 * keep a link to the source object. Unlike the source, every field has a setter, so callers can
 * change the copied dates or period after construction without touching the original request.
 */
package com.selvetia.app.model.rest.data.request.account.payment;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class GetDepositTransactionRequest {

    @JsonProperty("timePeriod")
    private int mTimePeriod;

    @JsonProperty("StartDate")
    private String mStartDate;

    @JsonProperty("EndDate")
    private String mEndDate;

    @JsonProperty("TransactionType")
    private int mTransactionType;

    /**
     * Payment method, status and language id are plain ints, so a value of 0 is still sent rather
     * than omitted.
     */
    @JsonProperty("PaymentMethod")
    private int mPaymentMethod;

    @JsonProperty("Status")
    private int mStatus;

    @JsonProperty("LanguageId")
    private int mLanguageId;

    /**
     * The source request must not be null, because its getters are called right away. Null dates
     * in the source stay null here and are then left out of the JSON. The three extra values are
     * stored exactly as passed, with no range check.
     */
    public GetDepositTransactionRequest(@NonNull GetAllUserTransactionRequest allUserTransactionRequest,
                                        int status, int paymentMethod, int languageId) {
        this.mTimePeriod = allUserTransactionRequest.getTimePeriod();
        this.mTransactionType = allUserTransactionRequest.getTransactionType();
        this.mStartDate = allUserTransactionRequest.getStartDate();
        this.mEndDate = allUserTransactionRequest.getEndDate();

        // These three values come only from the arguments, never from the source request.
        mStatus = status;
        mPaymentMethod = paymentMethod;
        mLanguageId = languageId;
    }

    @JsonIgnore
    public String getEndDate() {
        return mEndDate;
    }

    public int getLanguageId() {
        return mLanguageId;
    }

    public int getPaymentMethod() {
        return mPaymentMethod;
    }

    @JsonIgnore
    public String getStartDate() {
        return mStartDate;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getTimePeriod() {
        return mTimePeriod;
    }

    public int getTransactionType() {
        return mTransactionType;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setLanguageId(int languageId) {
        mLanguageId = languageId;
    }

    public void setPaymentMethod(int paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTimePeriod(int timePeriod) {
        mTimePeriod = timePeriod;
    }

    public void setTransactionType(int transactionType) {
        mTransactionType = transactionType;
    }
}
