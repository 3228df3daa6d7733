/*
 * Groups withdrawal methods into an online and an offline list, always written online first and
 * with a null list omitted. Both lists start as null and stay null until a setter or Jackson fills
 * them, so an empty reply leaves both getters returning null.
 */
package com.selvetia.app.model.rest.data.response.account.payment.withdrawal;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "online",
        "offline"
})
public class Withdrawal {

    @JsonProperty("online")
    private List<WithdrawalItem> online = null;

    @JsonProperty("offline")
    private List<WithdrawalItem> offline = null;

    @JsonProperty("offline")
    public List<WithdrawalItem> getOffline() {
        return offline;
    }

    /**
     * @return The online
     */
    @JsonProperty("online")
    public List<WithdrawalItem> getOnline() {
        return online;
    }

    /**
     * @param offline The offline
     */
    @JsonProperty("offline")
    public void setOffline(List<WithdrawalItem> offline) {
        this.offline = offline;
    }

    /**
     * @param online The online
     */
    @JsonProperty("online")
    public void setOnline(List<WithdrawalItem> online) {
        this.online = online;
    }
}
