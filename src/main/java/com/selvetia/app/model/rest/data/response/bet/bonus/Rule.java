/*
 * Holds one tier of a bonus rule, read by Jackson from an element of the "BettingRules" list: an
 * odd factor with counts of odds, next odds and allowed incorrect odds. Alongside these response
 * values it keeps a local alreadySkipped flag whose state stays on the instance between calls.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Rule {

    /**
     * Missing numeric keys leave these fields at 0 or 0.0.
     */
    @JsonProperty(value = "OddFactor")
    private double mOddFactor;
    @JsonProperty(value = "OddCount")
    private int mOddsCount;
    @JsonProperty(value = "OddIncorrectMax")
    private int mOddIncorrectMax;
    @JsonProperty(value = "OddNextCount")
    private int mOddNextCount;

    /**
     * No annotation ties this to a response key; it starts false on every new Rule and changes
     * only through setAlreadySkipped.
     */
    private boolean alreadySkipped = false;

    public double getOddFactor() {
        return mOddFactor;
    }

    public int getOddIncorrectMax() {
        return mOddIncorrectMax;
    }

    public int getOddNextCount() {
        return mOddNextCount;
    }

    public int getOddsCount() {
        return mOddsCount;
    }

    public boolean isAlreadySkipped() {
        return alreadySkipped;
    }

    public void setAlreadySkipped(boolean isSkipped) {
        alreadySkipped = isSkipped;
    }

    public void setOddFactor(double oddFactor) {
        this.mOddFactor = oddFactor;
    }

    public void setOddIncorrectMax(int oddIncorrectMax) {
        this.mOddIncorrectMax = oddIncorrectMax;
    }

    public void setOddNextCount(int oddNextCount) {
        this.mOddNextCount = oddNextCount;
    }

    public void setOddsCount(int oddsCount) {
        this.mOddsCount = oddsCount;
    }

}
