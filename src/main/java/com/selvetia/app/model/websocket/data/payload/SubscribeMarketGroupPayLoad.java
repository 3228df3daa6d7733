/*
 * JSON message with a command code and a message id, whose DATA field starts null. Under NON_NULL
 * a newly built instance is written with only CMD and MID. DATA appears only after setDATA
 * receives a non-null value, which can be of any type. The explicit @JsonProperty annotations tie
 * each accessor to the JSON key its name mirrors.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"CMD", "MID", "DATA"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class SubscribeMarketGroupPayLoad {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mMessageId;
    @JsonProperty("DATA")
    private Object mData = null;

    public SubscribeMarketGroupPayLoad(Integer cmdCode, Integer messageId) {
        mCommandCode = cmdCode;
        mMessageId = messageId;
    }

    @JsonProperty("CMD")
    public Integer getCMD() {
        return mCommandCode;
    }

    @JsonProperty("DATA")
    public Object getDATA() {
        return mData;
    }

    @JsonProperty("MID")
    public Integer getMID() {
        return mMessageId;
    }

    @JsonProperty("CMD")
    public void setCMD(Integer commandCode) {
        mCommandCode = commandCode;
    }

    @JsonProperty("DATA")
    public void setDATA(Object data) {
        mData = data;
    }

    @JsonProperty("MID")
    public void setMID(Integer messageId) {
        mMessageId = messageId;
    }

}
