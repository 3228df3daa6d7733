/*
 * Deserializes the server reply to booking a bet. It adds to BaseResponse a numeric booking number
 * and its date, which is kept as the raw JSON string without parsing. A missing BookNumber leaves
 * the primitive at 0.
 */
package com.selvetia.app.model.rest.data.response.bet;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Book bet response model for transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class BookBetResponse extends BaseResponse {

    @JsonProperty("BookNumber")
    private long mBookNumber;
    @JsonProperty("BookDate")
    private String mBookDate;

    public String getBookDate() {
        return mBookDate;
    }

    public long getBookNumber() {
        return mBookNumber;
    }

    public void setBookDate(String mBookDate) {
        this.mBookDate = mBookDate;
    }

    public void setBookNumber(long mBookNumber) {
        this.mBookNumber = mBookNumber;
    }
}
