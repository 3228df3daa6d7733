/*
 * Carries the bet id, win amount and date-time string for a single win, mapped from the JSON keys
 * BId, A and D. Unknown keys are ignored, and null values are omitted on output.
 */
package com.selvetia.app.model.rest.data.response.jackpot;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only Largest Win bet related data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JackpotBiggestData {

    @JsonProperty(value = "BId")
    private long betId;

    @JsonProperty(value = "A")
    private double winAmount;

    /**
     * Kept as the raw string from JSON; this class does no date parsing.
     */
    @JsonProperty(value = "D")
    private String dateTime;

    public long getBetId() {
        return betId;
    }

    public void setBetId(long betId) {
        this.betId = betId;
    }

    public double getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(double winAmount) {
        this.winAmount = winAmount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
