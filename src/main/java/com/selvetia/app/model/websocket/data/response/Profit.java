/*
 * Maps one profit entry of a websocket payload through Jackson, using the short JSON keys in the
 * annotations. Unknown keys are ignored, and null fields are left out when serializing. Sport
 * holds lists of these in its profits map.
 */
package com.selvetia.app.model.websocket.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Profit {

    @JsonProperty("OGId")
    private String objectGId;
    @JsonProperty("OId")
    private int objectId;
    @JsonProperty("PF")
    private double profit;
    /**
     * Has no getter or setter, so it is filled only through the annotated field.
     */
    @JsonProperty("MNT")
    private int profitUpdateMinute;
    @JsonProperty("MT")
    private int mainType;
    @JsonProperty("IsL")
    private boolean isForLive;

    public String getObjectGId() {
        return objectGId;
    }

    public void setObjectGId(String objectGId) {
        this.objectGId = objectGId;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public boolean isForLive() {
        return isForLive;
    }

    public void setForLive(boolean forLive) {
        isForLive = forLive;
    }
}
