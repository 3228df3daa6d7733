/*
 * Maps one leaderboard winner row from the short keys UId, IsC and A, skipping unknown keys on
 * read and omitting null fields on write.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaLeaderBoardWinners {

    @JsonProperty("UId")
    private String userId;
    @JsonProperty("IsC")
    private boolean isCurrentUser;
    /**
     * amount and isCurrentUser are primitives, so they fall back to 0 and false when their keys
     * are missing, while only userId can stay null.
     */
    @JsonProperty("A")
    private double amount;

    public double getAmount() {
        return amount;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
