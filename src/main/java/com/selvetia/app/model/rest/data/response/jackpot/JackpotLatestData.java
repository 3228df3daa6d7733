/*
 * Carries the bet id, win amount and date-time string for one win record, read from the JSON keys
 * BId, A and D. Extra keys are ignored, and nulls are dropped on serialization.
 */
package com.selvetia.app.model.rest.data.response.jackpot;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only Latest Win bet related data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JackpotLatestData {

    @JsonProperty(value = "BId")
    private long betId;

    @JsonProperty(value = "A")
    private double winAmount;

    /**
     * Stored exactly as received; no date parsing or time zone handling happens in this class.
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
