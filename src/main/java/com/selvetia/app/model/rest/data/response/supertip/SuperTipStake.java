/*
 * A single super-tip outcome read from JSON, with asStake turning it into the websocket Stake
 * model. Most JSON keys map one to one onto Stake fields, though some are renamed on the way. The
 * group id and name become the stake type id and name, the profit factor becomes the calculated
 * factor, and SC becomes the stake ordering id. The match id is not part of the JSON, so the
 * caller supplies it.
 */
package com.selvetia.app.model.rest.data.response.supertip;

import com.selvetia.app.model.websocket.data.response.Stake;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SuperTipStake {

    /**
     * Id of the stake group this outcome belongs to; asStake stores it as the Stake's stake type
     * id.
     */
    @JsonProperty("GId")
    private int gId;
    @JsonProperty("Id")
    private int id;
    @JsonProperty("F")
    private double factor;
    @JsonProperty("ORD")
    private int order;
    @JsonProperty("OID")
    private int orderingId;
    @JsonProperty("SC")
    private int stakeOrderId;
    @JsonProperty("PFF")
    private double profitFactor;
    /**
     * Exposed through its getter and setter but not copied by asStake.
     */
    @JsonProperty("SS")
    private boolean setScore;
    @JsonProperty("SFN")
    private String sFN;
    @JsonProperty("N")
    private String name;
    @JsonProperty("SNM")
    private String shortName;

    /**
     * Primitive, so a missing ARG reads as 0, while key A below is read into a boxed Float that
     * stays null when absent.
     */
    @JsonProperty("ARG")
    private float argument;
    @JsonProperty("CD")
    private int code;
    @JsonProperty("GN")
    private String marketName;
    @JsonProperty("IsC")
    private boolean isCashOut;

    /**
     * Has no accessor of its own; asStake is its only reader.
     */
    @JsonProperty("A")
    private Float mArgument;

    /**
     * Every Stake built here is flagged as a super tip, and matchId is its only value not taken
     * from this object.
     */
    public Stake asStake(int matchId) {

        Stake stake = new Stake();

        stake.setId(id);
        stake.setMatchId(matchId);
        stake.setStakeTypeId(gId);
        stake.setName(name);
        stake.setFullName(sFN);
        stake.setShortName(shortName);
        stake.setArgument(argument);
        stake.setStakeTypeName(marketName);
        stake.setOrder(order);
        stake.setOrderingId(orderingId);
        // SC is read into stakeOrderId and written to the Stake's stake ordering id, which is
        // separate from the ordering id set just above from OID.
        stake.setStakeOrderingId(stakeOrderId);
        stake.setStakeCode(code);
        stake.setFactor(factor);
        stake.setCashout(isCashOut);
        // The profit factor from PFF becomes the Stake's calculated factor, kept alongside the
        // plain factor from F.
        stake.setCalculatedFactor(profitFactor);
        stake.setSuperTip(true);
        stake.setArgument(mArgument);

        return stake;
    }

    public float getArgument() {
        return argument;
    }

    public int getCode() {
        return code;
    }

    public double getFactor() {
        return factor;
    }

    public int getGId() {
        return gId;
    }

    public int getId() {
        return id;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getOrderingId() {
        return orderingId;
    }

    public double getProfitFactor() {
        return profitFactor;
    }

    public String getSFN() {
        return sFN;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStakeOrderId() {
        return stakeOrderId;
    }

    public boolean isCashOut() {
        return isCashOut;
    }

    public boolean isSetScore() {
        return setScore;
    }

    public void setArgument(float argument) {
        this.argument = argument;
    }

    public void setCashOut(boolean cashOut) {
        isCashOut = cashOut;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public void setGId(int gId) {
        this.gId = gId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrderingId(int orderingId) {
        this.orderingId = orderingId;
    }

    public void setProfitFactor(double profitFactor) {
        this.profitFactor = profitFactor;
    }

    public void setSFN(String sFN) {
        this.sFN = sFN;
    }

    public void setSetScore(boolean setScore) {
        this.setScore = setScore;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStakeOrderId(int stakeOrderId) {
        this.stakeOrderId = stakeOrderId;
    }
}
