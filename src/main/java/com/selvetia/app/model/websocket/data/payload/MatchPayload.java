/*
 * Builds a JSON message whose DATA is a list of MatchSubscribe entries, each naming a match and
 * the items to subscribe to. The constructor starts DATA as an empty list so that addMatch can
 * append at once. Under NON_NULL an empty list is still written as an empty array; only a null
 * list is dropped.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonPropertyOrder({"CMD", "MID", "DATA"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MatchPayload {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mId;
    @JsonProperty("DATA")
    private List<MatchSubscribe> mData;

    public MatchPayload(final Integer cmdCode,
                        final Integer id) {
        mCommandCode = cmdCode;
        mId = id;
        mData = new ArrayList<>();
    }

    public void addMatch(MatchSubscribe match) {
        // setData may have replaced the list with null, so the list is rebuilt here first and
        // addMatch never fails on a null list.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(match);
    }

    @JsonProperty("CMD")
    int getCommandCode() {
        return mCommandCode;
    }

    @JsonProperty("DATA")
    public List<MatchSubscribe> getData() {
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

    @JsonProperty("DATA")
    public void setData(List<MatchSubscribe> data) {
        mData = data;
    }

    @JsonProperty("MID")
    void setId(int id) {
        mId = id;
    }
}
