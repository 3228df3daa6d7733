/*
 * JSON message carrying a command code, a message id and a list of long ids under DATA, written in
 * CMD, MID, DATA order with null fields left out.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({"CMD", "MID", "DATA"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class TreePayload {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mId;
    // The field is final and has no setter, so DATA is fixed at construction. getData returns it
    // typed as Object, and Jackson serializes it as a list of numbers according to its runtime
    // type.
    @JsonProperty("DATA")
    private final List<Long> mData;

    public TreePayload(Integer cmdCode, Integer id, final List<Long> data) {
        mCommandCode = cmdCode;
        mId = id;
        mData = data;
    }

    @JsonProperty("CMD")
    int getCommandCode() {
        return mCommandCode;
    }

    @JsonProperty("DATA")
    public Object getData() {
        return mData;
    }

    @JsonProperty("MID")
    int getId() {
        return mId;
    }

    @JsonProperty("CMD")
    void setCommandCode(int commandCode) {
        mCommandCode = commandCode;
    }

    @JsonProperty("MID")
    void setId(int id) {
        mId = id;
    }
}
