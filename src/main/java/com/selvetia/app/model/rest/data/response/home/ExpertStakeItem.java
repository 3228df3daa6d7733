/*
 * Holds one stake with its odd, argument, period and type names as Jackson reads them. It offers
 * the odd both as a number and as text built by BalanceFormatter. The odd and argument are boxed
 * and can be absent, while the ids and ordering values default to 0 when their keys are missing.
 */
package com.selvetia.app.model.rest.data.response.home;

import androidx.annotation.NonNull;

import com.selvetia.app.utils.BalanceFormatter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One stake (odd) from the expert or talsavo feed. The JSON keys are short codes mapped to
 * readable field names.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ExpertStakeItem {

    /**
     * Boxed, so an absent "A" key stays null, which is distinct from an argument of 0.
     */
    @JsonProperty("A")
    private Double argument;

    /**
     * Boxed, so a missing "F" key leaves null; getOdd unboxes it to a primitive double.
     */
    @JsonProperty("F")
    private Double odd;

    @JsonProperty("OrderingId")
    private long orderingId;

    @JsonProperty("PN")
    private String periodName;

    @JsonProperty("SFN")
    private String stakeFullName;

    /**
     * The m-prefixed fields map to the keys "Id" and "GId", and their setters take the plain
     * names.
     */
    @JsonProperty("Id")
    private long mStakeId;

    @JsonProperty("N")
    private String stakeName;

    @JsonProperty("StakeOrderId")
    private int stakeOrderId;

    @JsonProperty("GId")
    private int mStakeTypeId;

    @JsonProperty("GN")
    private String stakeTypeName;

    /**
     * There are two overloads: the primitive one boxes its value, and the boxed one may store
     * null.
     */
    public void setOdd(double mOdd) {
        this.odd = mOdd;
    }

    public void setOdd(Double mOdd) {
        this.odd = mOdd;
    }

    public Double getArgument() {
        return argument;
    }

    /**
     * Precondition: odd is non-null, since unboxing a null Double throws NullPointerException.
     */
    public double getOdd() {
        return odd;
    }

    @NonNull
    public String getOddText() {
        // Formatting is handed to BalanceFormatter.formatBalance, which gets the Double field as
        // it is.
        return BalanceFormatter.formatBalance(odd);
    }

    public long getOrderingId() {
        return orderingId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getStakeFullName() {
        return stakeFullName;
    }

    public long getStakeId() {
        return mStakeId;
    }

    public String getStakeName() {
        return stakeName;
    }

    public int getStakeOrderId() {
        return stakeOrderId;
    }

    public int getStakeTypeId() {
        return mStakeTypeId;
    }

    public String getStakeTypeName() {
        return stakeTypeName;
    }

    public void setArgument(Double argument) {
        this.argument = argument;
    }

    public void setOrderingId(long orderingId) {
        this.orderingId = orderingId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setStakeFullName(String stakeFullName) {
        this.stakeFullName = stakeFullName;
    }

    public void setStakeId(long mStakeId) {
        this.mStakeId = mStakeId;
    }

    public void setStakeName(String stakeName) {
        this.stakeName = stakeName;
    }

    public void setStakeOrderId(int stakeOrderId) {
        this.stakeOrderId = stakeOrderId;
    }

    public void setStakeTypeId(int stakeTypeId) {
        this.mStakeTypeId = stakeTypeId;
    }

    public void setStakeTypeName(String stakeTypeName) {
        this.stakeTypeName = stakeTypeName;
    }
}
