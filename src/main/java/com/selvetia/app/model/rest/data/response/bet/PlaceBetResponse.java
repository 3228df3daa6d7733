/*
 * Receives the server's reply to placing a bet: order and check numbers, bet amount, combined win
 * factor, success and coupon-mode codes, and whether the bet went through at changed odds. It also
 * carries optional lotto numbers and a list of UpdatedStake entries with new factors. It extends
 * the data-binding BaseObservable, and Jackson builds it through the implicit no-argument
 * constructor. Absent numeric or boolean keys leave 0 or false, while absent lists and messages
 * stay null.
 */
package com.selvetia.app.model.rest.data.response.bet;

import androidx.databinding.BaseObservable;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Place bet response model for transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final   class PlaceBetResponse extends BaseObservable {

    @JsonProperty("OrderNumber")
    private long mOrderNumber;
    @JsonProperty("ApplicationType")
    private int mApplicationType;
    @JsonProperty("BetedWithFactorChange")
    private boolean isBetFactorChanges;
    @JsonProperty("SuccessType")
    private int SuccessType;
    @JsonProperty("CouponBetModes")
    private int CouponBetModes;
    /**
     * Typed as Object, so Jackson binds whatever JSON shape arrives: a map for an object, a list
     * for an array, or a string, number or boolean.
     */
    @JsonProperty("OddsMessages")
    private Object mOddsMessages;
    @JsonProperty("CheckNumber")
    private long mCheckNumber;
    @JsonProperty("BetAmount")
    private double mBetAmount;
    @JsonProperty("WinMultipliedFactor")
    private double mWinMultipliedFactor;
    @JsonProperty("SportLotoNumbers")
    private ArrayList<Integer> mLottoNumbers;
    @JsonProperty("UpdatedStakes")
    private ArrayList<UpdatedStake> mUpdatedStakes;

    public int getApplicationType() {
        return mApplicationType;
    }

    public double getBetAmount() {
        return mBetAmount;
    }

    /**
     * Returns the primitive field boxed, so the result is never null. setCheckNumber unboxes its
     * argument and throws NullPointerException when given null.
     */
    public Long getCheckNumber() {
        return mCheckNumber;
    }

    public int getCouponBetModes() {
        return CouponBetModes;
    }

    public ArrayList<Integer> getLottoNumbers() {
        return mLottoNumbers;
    }

    public Object getOddsMessages() {
        return mOddsMessages;
    }

    public Long getOrderNumber() {
        return mOrderNumber;
    }

    public int getSuccessType() {
        return SuccessType;
    }

    public ArrayList<UpdatedStake> getUpdatedStakes() {
        return mUpdatedStakes;
    }

    public Double getWinMultipliedFactor() {
        return mWinMultipliedFactor;
    }

    public boolean isBetFactorChanges() {
        return isBetFactorChanges;
    }

    public void setApplicationType(int applicationType) {
        mApplicationType = applicationType;
    }

    public void setBetAmount(double betAmount) {
        mBetAmount = betAmount;
    }

    public void setBetFactorChanges(boolean betFactorChanges) {
        isBetFactorChanges = betFactorChanges;
    }

    public void setCheckNumber(Long checkNumber) {
        mCheckNumber = checkNumber;
    }

    public void setLottoNumbers(ArrayList<Integer> lottoNumbers) {
        mLottoNumbers = lottoNumbers;
    }

    public void setOddsMessages(Object oddsMessages) {
        mOddsMessages = oddsMessages;
    }

    /**
     * As with setCheckNumber, a null argument throws NullPointerException on unboxing.
     */
    public void setOrderNumber(Long orderNumber) {
        mOrderNumber = orderNumber;
    }

    public void setSuccessType(int successType) {
        SuccessType = successType;
    }

    public void setUpdatedStakes(ArrayList<UpdatedStake> updatedStakes) {
        mUpdatedStakes = updatedStakes;
    }

    public void setWinMultipliedFactor(int winMultipliedFactor) {
        mWinMultipliedFactor = winMultipliedFactor;
    }
}
