/*
 * Immutable Jackson request body for a transaction query by time period, date range and
 * transaction type. All four values are fixed in the constructor, and the getters are how
 * GetDepositTransactionRequest copies them into its own body.
 */
package com.selvetia.app.model.rest.data.request.account.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class GetAllUserTransactionRequest {

    /**
     * JSON keys are case-sensitive, and this one is lower camel case while the other three start
     * with a capital.
     */
    @JsonProperty("timePeriod")
    private final int mTimePeriod;

    /**
     * A null start or end date is left out of the JSON; the two ints are always written, including
     * 0.
     */
    @JsonProperty("StartDate")
    private final String mStartDate;

    @JsonProperty("EndDate")
    private final String mEndDate;

    @JsonProperty("TransactionType")
    private final int mTransactionType;

    public GetAllUserTransactionRequest(int timePeriod, String startDate, String endDate, int transactionType) {
        mTimePeriod = timePeriod;
        mStartDate = startDate;
        mEndDate = endDate;
        mTransactionType = transactionType;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public int getTimePeriod() {
        return mTimePeriod;
    }

    public int getTransactionType() {
        return mTransactionType;
    }
}
