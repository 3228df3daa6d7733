/*
 * JSON message with a command code, a message id and a DATA list whose elements are plain Objects,
 * so Jackson writes each element according to its own runtime type. Fields are written in CMD,
 * MID, DATA order, and null fields are left out. All accessors are public and annotated, so
 * Jackson can read and write every field.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({"CMD", "MID", "DATA"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class SettingsPayLoad {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mId;
    @JsonProperty("DATA")
    private List<Object> mData;

    public SettingsPayLoad(Integer cmdCode, Integer id, List<Object> data) {
        mCommandCode = cmdCode;
        mId = id;
        mData = data;
    }

    @JsonProperty("CMD")
    public Integer getCommandCode() {
        return mCommandCode;
    }

    @JsonProperty("DATA")
    public List<Object> getData() {
        return mData;
    }

    @JsonProperty("MID")
    public Integer getId() {
        return mId;
    }

    @JsonProperty("CMD")
    public void setCommandCode(Integer commandCode) {
        mCommandCode = commandCode;
    }

    @JsonProperty("DATA")
    public void setData(List<Object> data) {
        mData = data;
    }

    @JsonProperty("MID")
    public void setId(Integer id) {
        mId = id;
    }
}
