/*
 * Holds one bonus rule that Jackson reads from a server response: factor and bet-sum thresholds, a
 * list of Rule tiers under "BettingRules", an UltraBonusCountries object under "SCT", and market
 * and tournament selections. Each field is bound to the JSON key named in its annotation, and the
 * class adds no logic of its own. Getters return stored values and references as they are, and
 * setters assign without checking any range, so a caller sees exactly what the response carried.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Unknown keys in the response are skipped instead of failing the parse, and when the object is
 * serialized any null field, such as an absent list or map, is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class BonusRule {

    /**
     * Maps each string key to a list of integer ids, and stays null rather than empty when the key
     * is missing.
     */
    @JsonProperty(value = "SelectedMarkets")
    private Map<String, List<Integer>> selectedMarkets;

    /**
     * Boxed so that a missing key stays null and can be told apart from an explicit false.
     */
    @JsonProperty(value = "MarketIsIncluded")
    private Boolean marketIsIncluded;

    @JsonProperty(value = "MarketsObjectTypeId")
    private Integer marketsObjectTypeId;

    /**
     * Primitive fields such as this one fall back to 0, 0.0 or false when their key is missing, so
     * an absent value reads the same as a real zero.
     */
    @JsonProperty(value = "Id")
    private int mId;
    @JsonProperty(value = "CashOutPercent")
    private int mCashOutPresent;
    @JsonProperty(value = "MinFactor")
    private double mMinFactor;
    @JsonProperty(value = "MinBetStakeCount")
    private double mMinBetStakeCount;

    @JsonProperty(value = "BonusCalculateType")
    private Integer bonusCalculateType;

    @JsonProperty(value = "MaxFactor")
    private double mMaxFactor;
    @JsonProperty(value = "MinBetSum")
    private double mMinBetSum;
    @JsonProperty(value = "IsDefault")
    private boolean mIsDefault;
    @JsonProperty(value = "Status")
    private boolean mStatus;
    /**
     * Nested object under the short key "SCT", and null when the response omits it.
     */
    @JsonProperty(value = "SCT")
    private UltraBonusCountries mUltraBonusCountries;
    @JsonProperty(value = "BettingRules")
    private List<Rule> mRules;
    @JsonProperty(value = "TournamentIds")
    private List<Integer> mTournamentIds;

    public int getCashOutPresent() {
        return mCashOutPresent;
    }

    public int getId() {
        return mId;
    }

    public Boolean getMarketIsIncluded() {
        return marketIsIncluded;
    }

    public Integer getMarketsObjectTypeId() {
        return marketsObjectTypeId;
    }

    public double getMaxFactor() {
        return mMaxFactor;
    }

    public double getMinBetStakeCount() {
        return mMinBetStakeCount;
    }

    public double getMinBetSum() {
        return mMinBetSum;
    }

    public double getMinFactor() {
        return mMinFactor;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this rule; it is null if
     * "BettingRules" was absent.
     */
    public List<Rule> getRules() {
        return mRules;
    }

    public Map<String, List<Integer>> getSelectedMarkets() {
        return selectedMarkets;
    }

    public List<Integer> getTournamentIds() {
        return mTournamentIds;
    }

    public UltraBonusCountries getUltraBonusCountries() {
        return mUltraBonusCountries;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public void setCashOutPresent(int CashOutPresent) {
        this.mCashOutPresent = CashOutPresent;
    }

    public void setDefault(boolean aDefault) {
        mIsDefault = aDefault;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setMarketIsIncluded(Boolean marketIsIncluded) {
        this.marketIsIncluded = marketIsIncluded;
    }

    public void setMarketsObjectTypeId(Integer marketsObjectTypeId) {
        this.marketsObjectTypeId = marketsObjectTypeId;
    }

    public void setMaxFactor(double maxFactor) {
        this.mMaxFactor = maxFactor;
    }

    public void setMinBetStakeCount(double minBetStakeCount) {
        this.mMinBetStakeCount = minBetStakeCount;
    }

    public void setMinBetSum(double minBetSum) {
        this.mMinBetSum = minBetSum;
    }

    public void setMinFactor(double minFactor) {
        this.mMinFactor = minFactor;
    }

    public void setRules(List<Rule> rules) {
        this.mRules = rules;
    }

    public void setSelectedMarkets(Map<String, List<Integer>> selectedMarkets) {
        this.selectedMarkets = selectedMarkets;
    }

    public void setStatus(boolean status) {
        this.mStatus = status;
    }

    public void setUltraBonusCountries(UltraBonusCountries ultraBonusCountries) {
        this.mUltraBonusCountries = ultraBonusCountries;
    }

}
