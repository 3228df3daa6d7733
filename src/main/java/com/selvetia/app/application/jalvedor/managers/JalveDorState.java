/*
 * Holds one shared bet-slip state as a data-binding observable, reached through getInstance.
 * Entered amounts, their display texts and max-button labels are kept per bet type (0 to 3) in
 * SparseArrays, and reads and writes go to the slot of mCurrentBetType. For that reason,
 * setCurrentBetType must run before setInputStake for the amount to land in the intended slot.
 * Setters raise numeric binding property ids or notifyChange, and setInputStake also pushes the
 * amount to JalveDorManager. replace copies fields from another instance, which the Jackson
 * annotations let it be built from JSON. reset returns most fields to their start values.
 */
package com.selvetia.app.application.jalvedor.managers;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import app.format.NumberFormatUtils;
import com.selvetia.app.model.rest.data.response.bet.UpdatedStake;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.data.configs.Config;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JalveDorState extends BaseObservable {

    @NonNull
    private final static JalveDorState sInstance = new JalveDorState();

    @JsonProperty("DayMbetId")
    private double mDayMbetId;

    /**
     * getDayMbetId and setDayMbetId read and write this field, not the JSON-mapped double above.
     */
    private Integer dayMbetId;

    @JsonProperty("languageID")
    private int mLanguageID;

    @JsonProperty("currentBetType")
    private int mCurrentBetType;

    /**
     * Starts with 0.0 for each of the keys 0 to 3.
     */
    private SparseArray<Double> inputStakes = getEmptyStakes();
    /**
     * A missing or null entry reads as "Max" through getMaxBetButtonState.
     */
    public SparseArray<String> maxBetButtonState = getEmptyMaxBetButtonState();

    @JsonProperty("inputStake")
    private SparseArray<String> inputStakeTexts  = getEmptyStakeTexts();

    @JsonProperty("selectedBonusType")
    private int mSelectedBonusType;

    @JsonProperty("selectedSystemIndex")
    private int mSelectedSystemIndex;

    private boolean mMegaBet;

    @JsonProperty("acceptOddChanges")
    private boolean mAcceptOddChanges = true;

    @JsonProperty("acceptHigherOddsChanges")
    private boolean mAcceptHigherOddsChanges = false;

    @JsonProperty("FactorChangesHigher")
    private boolean isFactorChangesHigher = false;

    @JsonProperty("AgreeArgumentChanges")
    private boolean mAgreeArgumentChanges = false;

    @JsonProperty("stakesList")
    private List<Stake> mStakesList;

    private boolean mIsRiskless;

    @JsonProperty("superTotoNumbers")
    private List<Integer> mSuperTotoNumbers;

    private String mOrderNumber;

    @JsonProperty("totalOdds")
    private double mTotalOdds;

    @JsonProperty("possibleWining")
    private String mPossibleWining;

    @NonNull
    private static SparseArray<String> getEmptyMaxBetButtonState() {
        // An anonymous subclass with an instance initializer fills the map, so each call returns a
        // new map and instances never share one.
        return new SparseArray<String>() {
            {
                put(1, "Max");
                put(3, "Max");
                put(2, "Max");
                put(0, "Max");
            }
        };
    }

    @NonNull
    private static SparseArray<String> getEmptyStakeTexts() {
        return new SparseArray<String>() {
            {
                put(1, null);
                put(3, null);
                put(2, null);
                put(0, null);
            }
        };
    }

    @NonNull
    private static SparseArray<Double> getEmptyStakes() {
        return new SparseArray<Double>() {
            {
                put(1, 0.0);
                put(3, 0.0);
                put(2, 0.0);
                put(0, 0.0);
            }
        };
    }

    public boolean isAcceptOddChanges() {
        return mAcceptOddChanges;
    }

    public void setAcceptOddChanges(boolean pAcceptOddChanges) {
        this.mAcceptOddChanges = pAcceptOddChanges;
        notifyPropertyChanged(2);
    }

    public boolean isAcceptHigherOddsChanges() {
        return mAcceptHigherOddsChanges;
    }

    public void setAcceptHigherOddsChanges(boolean pAcceptHigherOddsChanges) {
        this.mAcceptHigherOddsChanges = pAcceptHigherOddsChanges;
        // This also sets isFactorChangesHigher, so the two flags match until
        // setFactorChangesHigher is called on its own.
        setFactorChangesHigher(pAcceptHigherOddsChanges);
        notifyPropertyChanged(1);
    }

    public boolean isFactorChangesHigher() {
        return isFactorChangesHigher;
    }

    public double getInputStake() {
        // Falls back to 0.0 when the map is null, is empty, or has no entry for the current type.
        return inputStakes != null && inputStakes.size() > 0 && inputStakes.get(mCurrentBetType) != null ? inputStakes.get(mCurrentBetType) : 0.0;
    }

    public String getMaxBetButtonState(int typeBet) {
        return maxBetButtonState != null && maxBetButtonState.size() > 0 && maxBetButtonState.get(typeBet) != null ? maxBetButtonState.get(typeBet) : "Max";
    }

    public void setMaxBetButtonState(int typeBet, String maxBetState) {
        maxBetButtonState.put(typeBet, maxBetState);
    }

    public void setInputStake(double pInputStake) {
        inputStakes.put(mCurrentBetType, pInputStake);
        JalveDorManager.getInstance().setTotalAmount(pInputStake);
        // getInputStake reads back the value just stored; only a positive amount gets a
        // two-decimal text, and zero or a negative amount clears the text to null.
        setInputStakeText(getInputStake() > 0 ? NumberFormatUtils.formatTwoDecimals(pInputStake) : null);
        notifyChange();
    }

    public void setInputStake(double pInputStake, String pInputStakeText) {
        inputStakes.put(mCurrentBetType, pInputStake);
        JalveDorManager.getInstance().setTotalAmount(pInputStake);
        // The caller's text is kept as given and is not checked against the amount.
        setInputStakeText(pInputStakeText);
        notifyChange();
    }

    public void resetInputStake() {
        // Only the amounts are replaced; texts and button labels stay, and no change is raised.
        inputStakes = getEmptyStakes();
    }

    public String getInputStakeText() {
        // This has no null guard on the map and returns null when no text is set.
        return inputStakeTexts.get(mCurrentBetType);
    }

    private void setInputStakeText(String pInputStakeText) {
        inputStakeTexts.put(mCurrentBetType, pInputStakeText);
        notifyPropertyChanged(115);
    }

    public double getInputStakeWithType(int betType) {
        return inputStakes != null && inputStakes.size() > 0 && inputStakes.get(betType) != null ? inputStakes.get(betType) : 0.0;
    }

    public int getCurrentBetType() {
        return mCurrentBetType;
    }

    /**
     * JalveDorManager is told before the field changes; both ids are then raised so bound views
     * re-read values for the new type.
     */
    public void setCurrentBetType(int pCurrentBetType) {
        JalveDorManager.getInstance().setBetType(pCurrentBetType);
        this.mCurrentBetType = pCurrentBetType;

        notifyPropertyChanged(115);
        notifyPropertyChanged(114);
    }

    public JalveDorState setFactorChangesHigher(boolean factorChangesHigher) {
        isFactorChangesHigher = factorChangesHigher;
        return this;
    }

    // Maps the current bet type to the bet type index used elsewhere.
    public int getBetTypeByIndex() {
        int betType;
        // 0 maps to 1, 1 to 3, 2 to 2, and any other value to 0.
        switch (mCurrentBetType) {
            case 0:
                betType = 1;
                break;
            case 1:
                betType = 3;
                break;
            case 2:
                betType = 2;
                break;
            default:
                betType = 0;
                break;
        }

        return betType;
    }

    // Maps a bet type received from the server to the local bet type.
    public int getBetTypeByServerIndex(int serverBetType) {
        int betType;
        // 1 maps to 0, 2 to 2, and any other value to 1; this is not the inverse of
        // getBetTypeByIndex, which maps local 1 to 3.
        switch (serverBetType) {
            case 1:
                betType = 0;
                break;
            case 2:
                betType = 2;
                break;
            default:
                betType = 1;
                break;
        }

        return betType;
    }

    public Integer getDayMbetId() {
        return dayMbetId;
    }

    public void setDayMbetId(Integer pDayMbetId) {
        this.dayMbetId = pDayMbetId;
    }

    public int getLanguageID() {
        return mLanguageID;
    }

    public void setLanguageID(int pLanguageID) {
        this.mLanguageID = pLanguageID;
    }

    public boolean isMegaBet() {
        return mMegaBet;
    }

    public void setMegaBet(boolean pMegaBet) {
        this.mMegaBet = pMegaBet;
        notifyPropertyChanged(157);
    }

    public int getSelectedBonusType() {
        return mSelectedBonusType;
    }

    public void setSelectedBonusType(int pSelectedBonusType) {
        this.mSelectedBonusType = pSelectedBonusType;
        notifyPropertyChanged(204);
    }

    public int getSelectedSystemIndex() {
        return mSelectedSystemIndex;
    }

    public void setSelectedSystemIndex(int pSelectedSystemIndex) {
        this.mSelectedSystemIndex = pSelectedSystemIndex;
        notifyPropertyChanged(206);
    }

    public boolean isMinAmountValid() {
        List<Stake> stakes = JalveDorManager.getInstance().getStakes();

        // With type 0 and the config flag on, each stake's own amount is checked, and stakes at 0
        // are skipped; with a minimum of 1, amounts 0 and 0.5 fail because of the 0.5.
        if (mCurrentBetType == 0 && Config.getHasMultiToSingleJalveDor()) {
            for (int i = 0; i < stakes.size(); i++) {
                if (stakes.get(i).getSingleBetAmount() > 0 && stakes.get(i).getSingleBetAmount() < Config.getMinBetAmount()) {
                    return false;
                }
            }
            return true;
        } else {
            // Otherwise only the current type's entered amount is compared with the minimum.
            return getInputStake() >= Config.getMinBetAmount();
        }
    }

    public List<Integer> getSuperTotoNumbers() {
        return mSuperTotoNumbers;
    }

    public void setSuperTotoNumbers(List<Integer> pSuperTotoNumbers) {
        this.mSuperTotoNumbers = pSuperTotoNumbers;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(String pOrderNumber) {
        this.mOrderNumber = pOrderNumber;
    }

    public boolean isTournament() {
        return false;
    }

    public double getTotalOdds() {
        return mTotalOdds;
    }

    public void setTotalOdds(double pTotalOdds) {
        this.mTotalOdds = pTotalOdds;
    }

    public void setStakesList(List<Stake> pStakesList) {
        this.mStakesList = pStakesList;
    }

    public boolean isRiskless() {
        return mIsRiskless;
    }

    public void setRiskless(boolean pIsRiskless) {
        this.mIsRiskless = pIsRiskless;
    }

    public String getPossibleWining() {
        return mPossibleWining;
    }

    public void setPossibleWining(String pPossibleWining) {
        this.mPossibleWining = pPossibleWining;
    }

    public List<Stake> getStakesList() {
        return mStakesList;
    }

    /**
     * replace and reset write this field, but isMegaBet() returns mMegaBet.
     */
    private boolean isMegaBet;

    /**
     * A null argument is ignored. The two stake maps are taken by reference, so later puts affect
     * both instances. maxBetButtonState, isFactorChangesHigher, mAgreeArgumentChanges and both day
     * ids are not copied, and no change is raised.
     */
    public void replace(JalveDorState pJalveDorState) {
        if (pJalveDorState != null) {
            this.mLanguageID = pJalveDorState.getLanguageID();
            this.mCurrentBetType = pJalveDorState.getCurrentBetType();
            this.mSelectedBonusType = pJalveDorState.getSelectedBonusType();
            this.mSelectedSystemIndex = pJalveDorState.getSelectedSystemIndex();
            this.mMegaBet = pJalveDorState.isMegaBet();
            this.mAcceptOddChanges = pJalveDorState.isAcceptOddChanges();
            this.mAcceptHigherOddsChanges = pJalveDorState.isAcceptHigherOddsChanges();
            this.mStakesList = pJalveDorState.getStakesList();
            this.mIsRiskless = pJalveDorState.isRiskless();
            this.mSuperTotoNumbers = pJalveDorState.getSuperTotoNumbers();
            this.mOrderNumber = pJalveDorState.getOrderNumber();
            this.mTotalOdds = pJalveDorState.getTotalOdds();
            this.mPossibleWining = pJalveDorState.getPossibleWining();
            this.inputStakeTexts = pJalveDorState.inputStakeTexts;
            this.inputStakes = pJalveDorState.inputStakes;
            this.isMegaBet = pJalveDorState.isMegaBet;
        }
    }

    public void reset() {
        inputStakeTexts = getEmptyStakeTexts();
        inputStakes = getEmptyStakes();
        maxBetButtonState = getEmptyMaxBetButtonState();

        this.mLanguageID = 0;
        this.mCurrentBetType = 0;
        this.mSelectedBonusType = 0;
        this.mSelectedSystemIndex = 0;
        mTotalOdds = 0.0;
        mMegaBet = false;
        // This sets the flag to false, while the field starts as true on a new instance.
        mAcceptOddChanges = false;
        mAcceptHigherOddsChanges = false;
        mStakesList = null;
        mIsRiskless = false;
        mSuperTotoNumbers = null;
        mOrderNumber = null;
        mPossibleWining = null;
        isMegaBet = false;

        // One notifyChange covers all fields; isFactorChangesHigher, mAgreeArgumentChanges and the
        // day ids keep their values.
        notifyChange();
    }

    public boolean ismAgreeArgumentChanges() {
        return mAgreeArgumentChanges;
    }

    public void setmAgreeArgumentChanges(boolean mAgreeArgumentChanges) {
        this.mAgreeArgumentChanges = mAgreeArgumentChanges;
    }

    @NonNull
    public static JalveDorState getInstance() {
        return sInstance;
    }

    /**
     * The same Stake objects are updated in place and collected in the order of pStakes. Ids with
     * no match are skipped, and current stakes absent from pStakes drop out of the new list.
     */
    public void updateStakes(@NonNull ArrayList<UpdatedStake> pStakes) {
        List<Stake> updatedStakes = new ArrayList<>(pStakes.size());
        for (UpdatedStake updatedStake : pStakes) {
            Stake stake = getStakeById(updatedStake.getStakeID());
            if (stake != null) {
                stake.setFactorUpdate(updatedStake.getFactor());
                stake.setArgument(updatedStake.getArgument());
                updatedStakes.add(stake);
            }
        }
        this.mStakesList = new ArrayList<>(updatedStakes);
    }

    /**
     * This is a linear scan returning the first stake with the id, or null when there is no match
     * or the list is null or empty.
     */
    private Stake getStakeById(long pStakeId) {
        if (mStakesList != null && !mStakesList.isEmpty()) {
            for (Stake stake : mStakesList) {
                if (stake.getId() == pStakeId) {
                    return stake;
                }
            }
        }
        return null;
    }
}
