/*
 * A minimal package-private message that carries only a command code (CMD) and a message id (MID),
 * with no DATA field. Unlike the other payloads it has no NON_NULL rule, so null fields follow the
 * mapper's default inclusion.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"CMD", "MID"})
final class ConnectPayload {

    @JsonProperty("CMD")
    private Integer mCommandCode;
    @JsonProperty("MID")
    private Integer mId;

    public ConnectPayload(final Integer cmdCode, final Integer id) {
        mCommandCode = cmdCode;
        mId = id;
    }

    @JsonProperty("CMD")
    int getCommandCode() {
        return mCommandCode;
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
