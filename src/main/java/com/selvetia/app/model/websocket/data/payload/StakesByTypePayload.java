/*
 * JSON message with a command code, a message id and a DATA list of long ids, written in CMD, MID,
 * DATA order with null fields left out. It has the same shape as MatchDetailPayload, except that
 * DATA holds Long values, so ids beyond the int range fit.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({"CMD", "MID", "DATA"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class StakesByTypePayload {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mMessageId;
    @JsonProperty("DATA")
    private List<Long> mData;

    // The data list is kept by reference, not copied, so the caller's list becomes DATA exactly as
    // it is.
    public StakesByTypePayload(Integer cmdCode, Integer messageId, List<Long> data) {
        mCommandCode = cmdCode;
        mMessageId = messageId;
        mData = data;
    }

    @JsonProperty("CMD")
    public Integer getCommandCode() {
        return mCommandCode;
    }

    @JsonProperty("DATA")
    public List<Long> getData() {
        return mData;
    }

    @JsonProperty("MID")
    public Integer getMessageId() {
        return mMessageId;
    }

    @JsonProperty("CMD")
    public void setCommandCode(Integer commandCode) {
        mCommandCode = commandCode;
    }

    @JsonProperty("DATA")
    public void setData(List<Long> data) {
        mData = data;
    }

    @JsonProperty("MID")
    public void setMessageId(Integer messageId) {
        mMessageId = messageId;
    }
}
