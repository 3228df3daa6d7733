/*
 * One DATA entry of MatchPayload, holding a match id under MID and its list of SubscribeItem
 * entries under ITMS. Jackson writes the two keys in that order and leaves out whichever is null.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({"MID", "ITMS"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MatchSubscribe {

    @JsonProperty("MID")
    private Integer mId;
    @JsonProperty("ITMS")
    private List<SubscribeItem> mSubscribeItems;

    public MatchSubscribe(Integer id, List<SubscribeItem> subscribeItems) {
        mId = id;
        mSubscribeItems = subscribeItems;
    }

    // Gives Jackson a no-argument constructor to use when reading JSON. Both fields start null, so
    // an instance written without being filled becomes an empty object.
    public MatchSubscribe() {
        mSubscribeItems = null;
    }

    @JsonProperty("MID")
    public Integer getId() {
        return mId;
    }

    @JsonProperty("ITMS")
    public List<SubscribeItem> getSubscribeItems() {
        return mSubscribeItems;
    }

    @JsonProperty("MID")
    public void setId(Integer id) {
        mId = id;
    }

    @JsonProperty("ITMS")
    public void setSubscribeItems(List<SubscribeItem> subscribeItems) {
        mSubscribeItems = subscribeItems;
    }
}
