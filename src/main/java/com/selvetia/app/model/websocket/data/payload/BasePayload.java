/*
 * Generic JSON envelope for websocket messages, with a command code under CMD, a message id under
 * MID and a typed body under DATA. Jackson writes CMD and then MID first and leaves out null
 * fields because of NON_NULL. MatchesV1Payload.Builder creates instances of this class with its
 * own payload as T.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"CMD", "MID"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BasePayload<T> {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mId;
    @JsonProperty("DATA")
    private T mData;

    public BasePayload(final Integer cmdCode, final Integer id, T data) {
        mCommandCode = cmdCode;
        mId = id;
        mData = data;
    }

    // These accessors are package-private, but Jackson still uses them because each carries an
    // explicit @JsonProperty tied to its key.
    @JsonProperty("CMD")
    int getCommandCode() {
        return mCommandCode;
    }

    @JsonIgnore
    public T getData() {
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

    @JsonIgnore
    public void setData(final T data) {
        mData = data;
    }

    @JsonProperty("MID")
    void setId(int id) {
        mId = id;
    }
}
