/*
 * One subscription item inside the ITMS list of MatchSubscribe, written as ID and then TP. Both
 * fields are primitives, so NON_NULL never leaves them out. The constructor requires both values.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"ID", "TP"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class SubscribeItem {

    @JsonProperty("ID")
    private long mId;
    @JsonProperty("TP")
    private int mTp;

    public SubscribeItem(long id, int tp) {
        mId = id;
        mTp = tp;
    }

    @JsonProperty("ID")
    public long getId() {
        return mId;
    }

    @JsonProperty("TP")
    public int getTp() {
        return mTp;
    }

    @JsonProperty("ID")
    public void setId(int id) {
        mId = id;
    }

    @JsonProperty("TP")
    public void setTp(int tp) {
        mTp = tp;
    }
}
