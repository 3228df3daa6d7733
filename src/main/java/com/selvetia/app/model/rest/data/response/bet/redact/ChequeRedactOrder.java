/*
 * Holds one order read by Jackson from a server response: flags about factor changes and
 * placement, amounts, order and check numbers, type and language ids, a list of stakes, a list of
 * bets and an untyped bonus list. Each field is bound to the JSON key named in its annotation, and
 * Jackson builds the nested ChequeRedactStakeItem and Bet objects from the matching arrays.
 * Accessors only read and assign, and toString renders every field on one line.
 */
package com.selvetia.app.model.rest.data.response.bet.redact;

import com.selvetia.app.model.rest.data.response.bet.Bet;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown response keys are skipped rather than failing the parse; on serialization only the two
 * String fields and three lists can be null and so left out, while every primitive field is always
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ChequeRedactOrder {

    /**
     * The explicit false matches the default, so a missing key leaves this flag false like every
     * other boolean here.
     */
    @JsonProperty(value = "FactorChangesHigher")
    private boolean mFactorChangesHigher = false;
    @JsonProperty(value = "IsOutOfRiskFaktor")
    private boolean mIsOutOfRiskFaktor;
    @JsonProperty(value = "IsBetPlaced")
    private boolean mIsBetPlaced;
    @JsonProperty(value = "FactorChangesSmaller")
    private boolean mFactorChangesSmaller;
    @JsonProperty(value = "IgnoreArgumentChanges")
    private boolean mIgnoreArgumentChanges;
    /**
     * Bound from the "StakesList" array, and null rather than empty when the key is absent.
     */
    @JsonProperty(value = "StakesList")
    private List<ChequeRedactStakeItem> mChequeRedactStakeItems;
    @JsonProperty(value = "BettingBonusType")
    private int mBettingBonusType;
    /**
     * Kept as long so numbers above 2147483647 parse without overflow, as does CheckNumber below.
     */
    @JsonProperty(value = "OrderNumber")
    private long mOrderNumber;
    @JsonProperty(value = "BetedWithFactorChange")
    private boolean mBetedWithFactorChange;
    @JsonProperty(value = "CheckNumber")
    private long mCheckNumber;
    @JsonProperty(value = "IgnoreFactorChanges")
    private boolean mIgnoreFactorChanges;
    /**
     * Int fields such as this one read 0 when missing, and a JSON number beyond int range makes
     * Jackson fail the parse rather than truncate it.
     */
    @JsonProperty(value = "DayMbetId")
    private int mDayMbetId;
    @JsonProperty(value = "ApplicationType")
    private int mApplicationType;
    /**
     * Free text that stays null when the key is absent.
     */
    @JsonProperty(value = "StatusException")
    private String mStatusException;
    /**
     * Elements are bound without a target type, so Jackson yields maps for JSON objects, lists for
     * arrays, and strings, numbers, booleans or null otherwise; callers have to check each
     * element's type.
     */
    @JsonProperty(value = "BettingBonusList")
    private List<Object> mBettingBonusList;
    @JsonProperty(value = "IsBetEdit")
    private boolean mIsBetEdit;
    @JsonProperty(value = "SystemIndex")
    private int mSystemIndex;
    @JsonProperty(value = "BetType")
    private int mBetType;
    /**
     * Bets from the "Bets" array, built with the Bet type of the parent package.
     */
    @JsonProperty(value = "Bets")
    private List<Bet> mBetList;
    @JsonProperty(value = "WinMultipliedUrl")
    private String mWinMultipliedUrl;
    @JsonProperty(value = "BettingRuleId")
    private int mBettingRuleId;
    @JsonProperty(value = "LanguageId")
    private int mLanguageId;
    /**
     * Amounts are doubles and read as 0.0 when missing.
     */
    @JsonProperty(value = "BetAmount")
    private double mBetAmount;
    @JsonProperty(value = "PossibleWin")
    private double mPossibleWin;

    public int getApplicationType() {
        return mApplicationType;
    }

    public double getBetAmount() {
        return mBetAmount;
    }

    /**
     * Returns the stored list itself, so edits through it change this order; the stake and bonus
     * list getters behave the same way.
     */
    public List<Bet> getBetList() {
        return mBetList;
    }

    public int getBetType() {
        return mBetType;
    }

    public List<Object> getBettingBonusList() {
        return mBettingBonusList;
    }

    public int getBettingBonusType() {
        return mBettingBonusType;
    }

    public int getBettingRuleId() {
        return mBettingRuleId;
    }

    public long getCheckNumber() {
        return mCheckNumber;
    }

    public List<ChequeRedactStakeItem> getChequeRedactStakeItems() {
        return mChequeRedactStakeItems;
    }

    public int getDayMbetId() {
        return mDayMbetId;
    }

    public int getLanguageId() {
        return mLanguageId;
    }

    public long getOrderNumber() {
        return mOrderNumber;
    }

    public double getPossibleWin() {
        return mPossibleWin;
    }

    public String getStatusException() {
        return mStatusException;
    }

    public int getSystemIndex() {
        return mSystemIndex;
    }

    public Object getWinMultipliedUrl() {
        return mWinMultipliedUrl;
    }

    public boolean isBetedWithFactorChange() {
        return mBetedWithFactorChange;
    }

    public boolean isFactorChangesHigher() {
        return mFactorChangesHigher;
    }

    public boolean isFactorChangesSmaller() {
        return mFactorChangesSmaller;
    }

    public boolean isIgnoreArgumentChanges() {
        return mIgnoreArgumentChanges;
    }

    public boolean isIgnoreFactorChanges() {
        return mIgnoreFactorChanges;
    }

    public boolean isIsBetEdit() {
        return mIsBetEdit;
    }

    public boolean isIsBetPlaced() {
        return mIsBetPlaced;
    }

    public boolean isIsOutOfRiskFaktor() {
        return mIsOutOfRiskFaktor;
    }

    /**
     * The only method here that writes mPossibleWin; Jackson fills the field straight from
     * "PossibleWin" during parsing.
     */
    public void semPossibleWin(double possibleWin) {
        mPossibleWin = possibleWin;
    }

    public void setApplicationType(int applicationType) {
        mApplicationType = applicationType;
    }

    /**
     * Setters assign directly with no validation, so negative or zero amounts are stored as given.
     */
    public void setBetAmount(double betAmount) {
        mBetAmount = betAmount;
    }

    public void setBetList(List<Bet> betList) {
        mBetList = betList;
    }

    public void setBetType(int betType) {
        mBetType = betType;
    }

    public void setBetedWithFactorChange(boolean betedWithFactorChange) {
        mBetedWithFactorChange = betedWithFactorChange;
    }

    public void setBettingBonusList(List<Object> bettingBonusList) {
        mBettingBonusList = bettingBonusList;
    }

    public void setBettingBonusType(int bettingBonusType) {
        mBettingBonusType = bettingBonusType;
    }

    public void setBettingRuleId(int bettingRuleId) {
        mBettingRuleId = bettingRuleId;
    }

    public void setCheckNumber(long checkNumber) {
        mCheckNumber = checkNumber;
    }

    public void setChequeRedactStakeItems(List<ChequeRedactStakeItem> chequeRedactStakeItems) {
        mChequeRedactStakeItems = chequeRedactStakeItems;
    }

    public void setDayMbetId(int dayMbetId) {
        mDayMbetId = dayMbetId;
    }

    public void setFactorChangesHigher(boolean factorChangesHigher) {
        mFactorChangesHigher = factorChangesHigher;
    }

    public void setFactorChangesSmaller(boolean factorChangesSmaller) {
        mFactorChangesSmaller = factorChangesSmaller;
    }

    public void setIgnoreArgumentChanges(boolean ignoreArgumentChanges) {
        mIgnoreArgumentChanges = ignoreArgumentChanges;
    }

    public void setIgnoreFactorChanges(boolean ignoreFactorChanges) {
        mIgnoreFactorChanges = ignoreFactorChanges;
    }

    public void setIsBetEdit(boolean isBetEdit) {
        mIsBetEdit = isBetEdit;
    }

    public void setIsBetPlaced(boolean isBetPlaced) {
        mIsBetPlaced = isBetPlaced;
    }

    public void setIsOutOfRiskFaktor(boolean isOutOfRiskFaktor) {
        mIsOutOfRiskFaktor = isOutOfRiskFaktor;
    }

    public void setLanguageId(int languageId) {
        mLanguageId = languageId;
    }

    public void setOrderNumber(long orderNumber) {
        mOrderNumber = orderNumber;
    }

    /**
     * Accepts null, which the serializer then leaves out of the output.
     */
    public void setStatusException(String statusException) {
        mStatusException = statusException;
    }

    public void setSystemIndex(int systemIndex) {
        mSystemIndex = systemIndex;
    }

    /**
     * Stores the reference given, and toString prints it as null when unset.
     */
    public void setWinMultipliedUrl(String winMultipliedUrl) {
        mWinMultipliedUrl = winMultipliedUrl;
    }

    @Override
    public String toString() {
        // Concatenates every field in a fixed order that differs from declaration order, wrapping
        // each value in single quotes; null fields print as null, lists print through their
        // elements' own toString, and doubles use Double.toString, so a bet amount of ten million
        // appears as BetAmount = '1.0E7'.
        return "ChequeRedactOrder {" +
                "IssOutOfRiskFaktor = '" + mIsOutOfRiskFaktor + '\'' +
                ",IsBetPlaced = '" + mIsBetPlaced + '\'' +
                ",BetAmount = '" + mBetAmount + '\'' +
                ",FactorChangesSmaller = '" + mFactorChangesSmaller + '\'' +
                ",IgnoreArgumentChanges = '" + mIgnoreArgumentChanges + '\'' +
                ",StakesListItems = '" + mChequeRedactStakeItems + '\'' +
                ",BettingBonusType = '" + mBettingBonusType + '\'' +
                ",OrderNumber = '" + mOrderNumber + '\'' +
                ",BetedWithFactorChange = '" + mBetedWithFactorChange + '\'' +
                ",CheckNumber = '" + mCheckNumber + '\'' +
                ",IgnoreFactorChanges = '" + mIgnoreFactorChanges + '\'' +
                ",DayMbetId = '" + mDayMbetId + '\'' +
                ",ApplicationType = '" + mApplicationType + '\'' +
                ",StatusException = '" + mStatusException + '\'' +
                ",BettingBonusList = '" + mBettingBonusList + '\'' +
                ",IsBetEdit = '" + mIsBetEdit + '\'' +
                ",SystemIndex = '" + mSystemIndex + '\'' +
                ",BetType = '" + mBetType + '\'' +
                ",FactorChangesHigher = '" + mFactorChangesHigher + '\'' +
                ",WinMultipliedUrl = '" + mWinMultipliedUrl + '\'' +
                ",BetList = '" + mBetList + '\'' +
                ",BettingRuleId = '" + mBettingRuleId + '\'' +
                ",LanguageId = '" + mLanguageId + '\'' +
                ",PossibleWin = '" + mPossibleWin + '\'' +
                "}";
    }

}
