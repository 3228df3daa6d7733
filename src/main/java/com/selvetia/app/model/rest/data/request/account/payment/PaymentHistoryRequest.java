/*
 * Jackson request body for a payment history query, filled through setters after the implicit
 * default constructor. The Java start and end dates map to the CreatedFrom and CreatedBefore keys.
 * A payment system id of 0 is not sent at all, and Type is always written.
 */
package com.selvetia.app.model.rest.data.request.account.payment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PaymentHistoryRequest {

    @JsonProperty("CreatedFrom")
    private String mStartDate;

    @JsonProperty("CreatedBefore")
    private String mEndDate;

    @JsonProperty("PaymentSystemId")
    private Integer mPaymentSystemId;

    @JsonProperty("Type")
    private int mType;

    @JsonIgnore
    public String getEndDate() {
        return mEndDate;
    }

    @JsonIgnore
    public int getPaymentSystemId() {
        // No payment system is stored as null and reported as 0
        return mPaymentSystemId == null ? 0 : mPaymentSystemId;
    }

    @JsonIgnore
    public String getStartDate() {
        return mStartDate;
    }

    @JsonIgnore
    public int getType() {
        return mType;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setPaymentSystemId(int paymentSystemId) {
        // Zero is stored as null so that NON_NULL drops the PaymentSystemId key. For example,
        // setPaymentSystemId(0) sends no key, setPaymentSystemId(5) sends 5, and in both cases
        // getPaymentSystemId returns the int that was set.
        mPaymentSystemId = paymentSystemId == 0 ? null : paymentSystemId;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setType(int type) {
        mType = type;
    }
}
