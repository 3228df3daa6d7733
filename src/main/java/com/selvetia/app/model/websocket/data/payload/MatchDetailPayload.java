/*
 * JSON message whose DATA is a list of integer ids, written in CMD, MID, DATA order. Every
 * accessor is public and annotated, so Jackson can both write and read all three fields. Any null
 * field is left out of the output because of NON_NULL.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({"CMD", "MID", "DATA"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MatchDetailPayload {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mMessageId;
    @JsonProperty("DATA")
    private List<Integer> mData;

    // The list is stored by reference, not copied, so changes the caller later makes to that list
    // show up in the serialized DATA.
    public MatchDetailPayload(Integer cmdCode, Integer messageId, List<Integer> data) {
        mCommandCode = cmdCode;
        mMessageId = messageId;
        mData = data;
    }

    @JsonProperty("CMD")
    public Integer getCommandCode() {
        return mCommandCode;
    }

    @JsonProperty("DATA")
    public List<Integer> getData() {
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
    public void setData(List<Integer> data) {
        mData = data;
    }

    @JsonProperty("MID")
    public void setMessageId(Integer messageId) {
        mMessageId = messageId;
    }
}
