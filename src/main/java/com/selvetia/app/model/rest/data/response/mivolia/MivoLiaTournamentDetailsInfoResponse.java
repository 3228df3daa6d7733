/*
 * Maps the rule settings of a tournament's details. A point amount (MAEB), a minimum bet amount
 * (MA) and a minimum coefficient (MT) are read as doubles. The bet type, conditions, odd type and
 * tax type are int codes read from BT, OC, OT and PFT. Unknown keys are skipped on read. Every
 * field is a primitive, so the NON_NULL setting never drops any of them, and a missing key reads
 * as 0.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentDetailsInfoResponse {

    /**
     * betAmountForPoint, minBetAmount and minCoefficient are doubles, so fractional JSON values
     * such as 1.5 keep their fractions, which the int code fields below cannot hold.
     */
    @JsonProperty("MAEB")
    private double betAmountForPoint;
    @JsonProperty("BT")
    private int betType;
    @JsonProperty("OC")
    private int conditions;
    @JsonProperty("MA")
    private double minBetAmount;
    @JsonProperty("MT")
    private double minCoefficient;
    @JsonProperty("OT")
    private int oddType;
    @JsonProperty("PFT")
    private int taxType;

    public double getBetAmountForPoint() {
        return betAmountForPoint;
    }

    public int getBetType() {
        return betType;
    }

    public int getConditions() {
        return conditions;
    }

    public double getMinBetAmount() {
        return minBetAmount;
    }

    public double getMinCoefficient() {
        return minCoefficient;
    }

    public int getOddType() {
        return oddType;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setBetAmountForPoint(double betAmountForPoint) {
        this.betAmountForPoint = betAmountForPoint;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    public void setConditions(int conditions) {
        this.conditions = conditions;
    }

    public void setMinBetAmount(double minBetAmount) {
        this.minBetAmount = minBetAmount;
    }

    public void setMinCoefficient(double minCoefficient) {
        this.minCoefficient = minCoefficient;
    }

    public void setOddType(int oddType) {
        this.oddType = oddType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }
}
