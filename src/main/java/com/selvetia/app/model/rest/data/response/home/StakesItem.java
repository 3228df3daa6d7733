/*
 * Holds one stake entry that Jackson reads from JSON, with each private field bound to a short
 * property key through its annotation. Unknown keys in the input are skipped, and null fields are
 * left out when the object is written back. Getters expose every field, but setters exist for only
 * some of them. Values such as the stake code, type id, cashout flag and live flag therefore come
 * only from deserialization.
 */
package com.selvetia.app.model.rest.data.response.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class StakesItem {

    @JsonProperty("Id")
    private long mId;

    @JsonProperty("SC")
    private int mStakeCode;

    @JsonProperty("N")
    private String mName;

    @JsonProperty("SFN")
    private String mFullName;

    /**
     * Boxed Float, so an absent or null argument stays null instead of defaulting to 0; callers of
     * getArgumant must check for null before unboxing.
     */
    @JsonProperty("A")
    private Float mArgument;

    /**
     * Primitive double, so a missing F key leaves 0.0 rather than null.
     */
    @JsonProperty("F")
    private double mFactor;

    @JsonProperty("GN")
    private String mStakeTypeName;

    @JsonProperty("GId")
    private int mStakeTypeId;

    @JsonProperty("IsC")
    private boolean mIsCashout;

    @JsonProperty("IsL")
    private boolean mIsLive;

    @JsonProperty("IsA")
    private boolean mIsActive;

    /**
     * Public no-argument constructor that Jackson uses to create the instance before it fills the
     * annotated fields.
     */
    public StakesItem() {
    }

    public Float getArgumant() {
        return mArgument;
    }

    public double getFactor() {
        return mFactor;
    }

    public String getFullName() {
        return mFullName;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getStakeCode() {
        return mStakeCode;
    }

    public int getStakeTypeId() {
        return mStakeTypeId;
    }

    public String getStakeTypeName() {
        return mStakeTypeName;
    }

    public boolean isIsCashout() {
        return mIsCashout;
    }

    public boolean isIsLive() {
        return mIsLive;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public void setArgument(Float argument) {
        mArgument = argument;
    }

    public void setFactor(double factor) {
        mFactor = factor;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setIsActive(boolean active) {
        mIsActive = active;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setStakeTypeName(String stakeTypeName) {
        mStakeTypeName = stakeTypeName;
    }
}
