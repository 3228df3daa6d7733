/*
 * Holds one betting stake of a finished event as Jackson reads it from short keys such as "F" for
 * the factor and "IsWinner" for the winning flag, ignoring unknown keys. The NON_NULL rule can
 * only drop the four String fields when they are null, since the int, long, float and boolean
 * fields are primitives and are always written. Getters and setters only read and write the
 * fields, with no checks or derived values.
 */
package com.selvetia.app.model.rest.data.response.matches.results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class EventStake {
    @JsonProperty("A")
    private String mArgument;
    /**
     * Here "D" is a boolean deleted flag, while the same key is a date string in ChampionshipEvent
     * and FinishedEvent; an absent key leaves false.
     */
    @JsonProperty("D")
    private boolean mIsDeleted;
    /**
     * Primitive float: a missing "F" leaves 0.0f, which reads the same as a real zero factor.
     */
    @JsonProperty("F")
    private float mFactor;
    @JsonProperty("FD")
    private int mFactorDelta;
    @JsonProperty("GId")
    private int mTypeId;
    @JsonProperty("GN")
    private String mTypeName;
    /**
     * Stake id is a long, wider than the int "Id" used by FinishedEvent.
     */
    @JsonProperty("Id")
    private long mId;
    /**
     * Each boolean flag such as "IsA" stays false when its key is missing, so false covers both a
     * negative value and absent data.
     */
    @JsonProperty("IsA")
    private boolean mIsActive;
    @JsonProperty("IsC")
    private boolean mIsCashout;
    @JsonProperty("IsEx")
    private boolean mIsExpressDenied;
    @JsonProperty("IsF")
    private boolean mIsFavorite;
    @JsonProperty("IsL")
    private boolean mIsLive;
    @JsonProperty("N")
    private String mName;
    @JsonProperty("SC")
    private int mCode;
    @JsonProperty("IsWinner")
    private boolean mIsWinner;
    /**
     * "SFN" and "N" fill two separate strings; neither is built from the other.
     */
    @JsonProperty("SFN")
    private String mFullName;
    @JsonProperty("SS")
    private boolean mIsShowSign;

    public String getArgument() {
        return mArgument;
    }

    public float getFactor() {
        return mFactor;
    }

    public int getFactorDelta() {
        return mFactorDelta;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public long getId() {
        return mId;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public boolean isCashout() {
        return mIsCashout;
    }

    public boolean isExpressDenied() {
        return mIsExpressDenied;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public String getName() {
        return mName;
    }

    public int getCode() {
        return mCode;
    }

    public boolean isWinner() {
        return mIsWinner;
    }

    public boolean isDeleted() {
        return mIsDeleted;
    }

    public String getFullName() {
        return mFullName;
    }

    public boolean isShowSign() {
        return mIsShowSign;
    }

    public void setShowSign(boolean showSign) {
        mIsShowSign = showSign;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public void setDeleted(boolean deleted) {
        mIsDeleted = deleted;
    }

    public void setArgument(String argument) {
        mArgument = argument;
    }

    public void setFactor(float factor) {
        mFactor = factor;
    }

    public void setFactorDelta(int factorDelta) {
        mFactorDelta = factorDelta;
    }

    public void setTypeId(int typeId) {
        mTypeId = typeId;
    }

    public void setTypeName(String typeName) {
        mTypeName = typeName;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setActive(boolean active) {
        mIsActive = active;
    }

    public void setCashout(boolean cashout) {
        mIsCashout = cashout;
    }

    public void setExpressDenied(boolean expressDenied) {
        mIsExpressDenied = expressDenied;
    }

    public void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
    }

    public void setLive(boolean live) {
        mIsLive = live;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setWinner(boolean winner) {
        mIsWinner = winner;
    }

    /**
     * Prints every field in declaration order, quoting the four strings so a null one shows as
     * 'null'; the winner flag is labelled isWinner rather than by its field name.
     */
    @Override
    public String toString() {
        return "EventStake{" +
                "mArgument='" + mArgument + '\'' +
                ", mIsDeleted=" + mIsDeleted +
                ", mFactor=" + mFactor +
                ", mFactorDelta=" + mFactorDelta +
                ", mTypeId=" + mTypeId +
                ", mTypeName='" + mTypeName + '\'' +
                ", mId=" + mId +
                ", mIsActive=" + mIsActive +
                ", mIsCashout=" + mIsCashout +
                ", mIsExpressDenied=" + mIsExpressDenied +
                ", mIsFavorite=" + mIsFavorite +
                ", mIsLive=" + mIsLive +
                ", mName='" + mName + '\'' +
                ", mCode=" + mCode +
                ", isWinner=" + mIsWinner +
                ", mFullName='" + mFullName + '\'' +
                ", mIsShowSign=" + mIsShowSign +
                '}';
    }
}
