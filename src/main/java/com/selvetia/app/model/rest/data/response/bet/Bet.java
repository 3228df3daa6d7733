/*
 * Holds one stake selection for JSON exchange through Jackson: the odd and match ids, the factor,
 * an optional amount, item type, live and super-tip flags, an optional replaced-stake id, and a
 * nested list of further Bet objects under pellaDexStakes. Callers fill it through the setters.
 * Unknown incoming keys are dropped by ignoreUnknown, and the annotation on each field ties it to
 * its JSON key.
 */
package com.selvetia.app.model.rest.data.response.bet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Bet model for transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Bet {

    /**
     * Only the boxed fields (Amount, ReplacedStakeId, pellaDexStakes) can be left out under
     * NON_NULL; primitive fields such as this one are always written, as 0 when unset.
     */
    @JsonProperty("OddID")
    private long mStakeId;
    @JsonProperty("MatchID")
    private int mMatchId;
    @JsonProperty("Factor")
    private double mFactor;
    @JsonProperty("Amount")
    private Double mAmount;
    @JsonProperty("BetItemType")
    private int mBetItemType;
    @JsonProperty("IsLive")
    private int mIsLive;
    @JsonProperty("IsSuperTip")
    private boolean mIsSuperTip;
    @JsonProperty("ReplacedStakeId")
    private Long mReferenceStakeId;
    @JsonProperty("pellaDexStakes")
    private List<Bet> pellaDexStakeListIds;

    @JsonIgnore
    public Double getAmount() {
        return mAmount;
    }

    public List<Bet> getPellaDexStakeListIds() {
        return pellaDexStakeListIds;
    }

    @JsonIgnore
    @JsonProperty("BetItemType")
    public int getBetItemType() {
        return mBetItemType;
    }

    @JsonProperty("Factor")
    public double getFactor() {
        return mFactor;
    }

    @JsonProperty("MatchID")
    public int getMatchId() {
        return mMatchId;
    }

    @JsonProperty("OddID")
    public long getStakeId() {
        return mStakeId;
    }

    /**
     * Returns the live flag as the int it is stored as, not as a boolean, so callers compare it
     * against a number rather than test it directly.
     */
    public int isLive() {
        return mIsLive;
    }

    @JsonIgnore
    public boolean isSuperTip() {
        return mIsSuperTip;
    }

    @JsonIgnore
    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public void setPellaDexStakeListIds(List<Bet> pellaDexStakeListIds) {
        this.pellaDexStakeListIds = pellaDexStakeListIds;
    }

    @JsonIgnore
    @JsonProperty("BetItemType")
    public void setBetItemType(int betItemType) {
        mBetItemType = betItemType;
    }

    @JsonProperty("Factor")
    public void setFactor(double mFactor) {
        this.mFactor = mFactor;
    }

    public void setLive(int mIsLive) {
        this.mIsLive = mIsLive;
    }

    @JsonProperty("MatchID")
    public void setMatchId(int mMatchId) {
        this.mMatchId = mMatchId;
    }

    @JsonIgnore
    public void setReferenceStakeId(Long stakeId) {
        mReferenceStakeId = stakeId;
    }

    @JsonProperty("OddID")
    public void setStakeId(long mStakeId) {
        this.mStakeId = mStakeId;
    }

    public void setSuperTip(boolean isSuperTip) {
        mIsSuperTip = isSuperTip;
    }
}
