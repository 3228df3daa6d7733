/*
 * Describes one jackpot level as returned by the server, extending the shared BaseResponse. It
 * holds the largest and latest win records alongside the jackpot, level and round ids. Most fields
 * are filled by Jackson from short JSON keys, but amount is marked JsonIgnore and gets its value
 * only in code, through setAmount or the all-arguments constructor. copy builds a new instance
 * through that constructor, and getCustomCreatedId derives an int from the three ids.
 */
package com.selvetia.app.model.rest.data.response.jackpot;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JackpotResponse extends BaseResponse {

    /**
     * Largest Win bet related data.
     */
    @JsonProperty(value = "B")
    private JackpotBiggestData jackpotBiggestData;
    /**
     * Latest Win bet related data.
     */
    @JsonProperty(value = "L")
    private JackpotLatestData jackpotLatestData;
    /**
     * JSON key JId; one of the three ids that getCustomCreatedId adds together.
     */
    @JsonProperty(value = "JId")
    private int jackpotId;
    @JsonProperty(value = "LId")
    private int levelId;
    @JsonProperty(value = "RId")
    private int roundId;
    /**
     * Level name
     */
    @JsonProperty(value = "LN")
    private String levelName;
    /**
     * Level min bet amount
     */
    @JsonProperty(value = "MA")
    private double levelMinBetAmount;
    /**
     * Order Number
     */
    @JsonProperty(value = "ON")
    private int orderNumber;
    /**
     * Number of the icon.
     */
    @JsonProperty(value = "IN")
    private int iconNumber;

    /**
     * Jackpot amount.
     */
    @JsonIgnore
    private double amount;

    private int customCreatedId;

    /**
     * All-arguments constructor used by copy; it assigns every field, including amount, which JSON
     * never supplies.
     */
    public JackpotResponse(
            JackpotBiggestData jackpotBiggestData,
            JackpotLatestData jackpotLatestData,
            int jackpotId,
            int levelId,
            int roundId,
            String levelName,
            double levelMinBetAmount,
            int orderNumber,
            int iconNumber,
            double amount,
            int customCreatedId) {
        this.jackpotBiggestData = jackpotBiggestData;
        this.jackpotLatestData = jackpotLatestData;
        this.jackpotId = jackpotId;
        this.levelId = levelId;
        this.roundId = roundId;
        this.levelName = levelName;
        this.levelMinBetAmount = levelMinBetAmount;
        this.orderNumber = orderNumber;
        this.iconNumber = iconNumber;
        this.amount = amount;
        this.customCreatedId = customCreatedId;
    }

    /**
     * No-argument constructor that Jackson needs to create the object before it fills the
     * annotated fields.
     */
    public JackpotResponse() {
    }

    /**
     * Shallow copy: the new object shares the same JackpotBiggestData and JackpotLatestData
     * instances, so a change made to them through either object shows in both. Numbers and the
     * immutable level name are carried over as values.
     */
    public JackpotResponse copy() {
         return new JackpotResponse(
                jackpotBiggestData,
                jackpotLatestData,
                jackpotId,
                levelId,
                roundId,
                levelName,
                levelMinBetAmount,
                orderNumber,
                iconNumber,
                amount,
                customCreatedId);
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Adds the three ids together. For example, jackpotId 3, levelId 5 and roundId 12 give 20.
     * Different id triples can give the same sum, such as 4, 4, 12, and a sum beyond
     * Integer.MAX_VALUE wraps to a negative int.
     */
    public int getCustomCreatedId() {
        return jackpotId + levelId + roundId;
    }

    public int getIconNumber() {
        return iconNumber;
    }

    public JackpotBiggestData getJackpotBiggestData() {
        return jackpotBiggestData;
    }

    public int getJackpotId() {
        return jackpotId;
    }

    public JackpotLatestData getJackpotLatestData() {
        return jackpotLatestData;
    }

    public int getLevelId() {
        return levelId;
    }

    public double getLevelMinBetAmount() {
        return levelMinBetAmount;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public int getRoundId() {
        return roundId;
    }

    /**
     * Sets amount after deserialization, since Jackson skips this field in both directions.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
    }

    public void setJackpotBiggestData(JackpotBiggestData jackpotBiggestData) {
        this.jackpotBiggestData = jackpotBiggestData;
    }

    public void setJackpotId(int jackpotId) {
        this.jackpotId = jackpotId;
    }

    public void setJackpotLatestData(JackpotLatestData jackpotLatestData) {
        this.jackpotLatestData = jackpotLatestData;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelMinBetAmount(double levelMinBetAmount) {
        this.levelMinBetAmount = levelMinBetAmount;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }
}
