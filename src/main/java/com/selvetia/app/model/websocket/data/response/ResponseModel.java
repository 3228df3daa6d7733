/*
 * Generic envelope for websocket responses: a status code, an optional response type, message id
 * and error text, and a payload whose type is the type parameter. Jackson maps the short keys to
 * the fields and accessors. It writes them in the order RR, RT, INF, MID, DATA, skips null values
 * and ignores unknown keys.
 */
package com.selvetia.app.model.websocket.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"RR", "RT", "INF", "MID", "DATA"})
public class ResponseModel<DATA> {

    // Status values for RR, read through getError(). Since 0 is also the default of the int field,
    // a response without RR reads as ERROR.
    public static final int ERROR = 0;
    public static final int NO_ERROR = 1;

    @JsonProperty("RR")
    private int mError;

    // RT and MID are boxed Integers, so a missing key stays null and is omitted again on
    // serialization, while RR always defaults to 0.
    @JsonProperty("RT")
    private Integer mResponseType;

    @JsonProperty("INF")
    private String mErrorDescription;

    @JsonProperty("MID")
    private Integer mMessageId;

    // The concrete payload type comes from the generic parameter, so the deserializing caller has
    // to supply a full type reference, or Jackson falls back to plain maps.
    @JsonProperty("DATA")
    private DATA mData;

    @JsonProperty("DATA")
    public DATA getData() {
        return mData;
    }

    @JsonProperty("DATA")
    public void setData(DATA data) {
        this.mData = data;
    }

    @JsonProperty("RR")
    public int getError() {
        return mError;
    }

    @JsonProperty("RR")
    public void setError(int error) {
        mError = error;
    }

    @JsonProperty("INF")
    public String getErrorDescription() {
        return mErrorDescription;
    }

    @JsonProperty("INF")
    public void setErrorDescription(String errorDescription) {
        mErrorDescription = errorDescription;
    }

    @JsonProperty("MID")
    public Integer getMessageId() {
        return mMessageId;
    }

    @JsonProperty("MID")
    public void setMessageId(Integer messageId) {
        mMessageId = messageId;
    }

    @JsonProperty("RT")
    public Integer getResponseType() {
        return mResponseType;
    }

    @JsonProperty("RT")
    public void setResponseType(Integer responseType) {
        mResponseType = responseType;
    }

}
