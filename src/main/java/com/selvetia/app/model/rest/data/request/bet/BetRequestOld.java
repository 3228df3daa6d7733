/*
 * Jackson request body for placing a bet, filled only through the nested Builder. The outer class
 * has no public setters. build() creates a new instance and writes each collected value into it
 * through package-private static helpers. Builder methods may be called in any order.
 * withBetWalletType alone sets both the wallet value and the tournament flag, so it decides what
 * build() writes for BetWalletType and IsTournament. Null strings, lists and Integers are left out
 * of the JSON, while primitives are always sent.
 */
package com.selvetia.app.model.rest.data.request.bet;

import androidx.annotation.NonNull;

import app.jalvedor.balance.BalanceType;

import com.selvetia.app.model.rest.data.response.bet.Bet;
import com.selvetia.data.configs.Config;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class BetRequestOld {

    /**
     * Primitive fields stay 0 or false when the matching builder method is never called, and they
     * are still written. Null references are dropped by NON_NULL instead.
     */
    @JsonProperty("ApplicationType")
    private long mApplicationType;

    @JsonProperty("OrderNumber")
    private String mOrderNumber;

    @JsonProperty("BetAmount")
    private double mBetAmount;

    @JsonProperty("BetType")
    private long mBetType;

    @JsonProperty("LanguageId")
    private long mLangID;

    /**
     * build() assigns the builder's own list reference, so later changes to that list show up in
     * an already built request.
     */
    @JsonProperty("StakesList")
    private List<Bet> mBetList;

    @JsonProperty("BonusType")
    private int mBonusType;

    @JsonProperty("SystemIndex")
    private long mSystemIndex;

    @JsonProperty("AgreeFactorChanges")
    private boolean mAgreeFactorChanges;

    /**
     * This default and the ones on the next two flags are always overwritten by build().
     */
    @JsonProperty("FactorChangesHigher")
    private boolean mIsFactorChangesHigher = false;

    @JsonProperty("IsTournament")
    private boolean mIsTournament = false;

    @JsonProperty("AgreeArgumentChanges")
    private boolean mAgreeArgumentChanges = false;

    @JsonProperty("SportLotoNumbers")
    private List<Integer> mSportLotoNumbers;

    @JsonProperty("AllowOutOfRisk")
    private boolean mAllowOutOfRisk;

    /**
     * Holds the numeric code of a BalanceType, or null for tournament bets, which removes the key.
     */
    @JsonProperty("BetWalletType")
    private Integer betWalletType;

    /**
     * Null unless dayMbetId was given a value, and left out of the JSON when null.
     */
    @JsonProperty("DayMbetId")
    private Integer mDayMbetId;

    @JsonIgnore
    public double getBetAmount() {
        return mBetAmount;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints Java field names rather than JSON keys. The wallet value is shown as stored, so a
        // tournament bet shows betWalletType=null.
        return "BetRequest{ orderNumber=" + mOrderNumber +
                ", mApplicationType=" + mApplicationType +
                ", mBetAmount=" + mBetAmount +
                ", mBetType=" + mBetType +
                ", mLangID=" + mLangID +
                ", mBetList=" + mBetList +
                ", mBonusType=" + mBonusType +
                ", mSystemIndex=" + mSystemIndex +
                ", mAgreeFactorChanges=" + mAgreeFactorChanges +
                ", mSportLotoNumbers=" + mSportLotoNumbers +
                ", mAllowOutOfRisk=" + mAllowOutOfRisk +
                ", mIsTournament=" + mIsTournament +
                ", betWalletType=" + betWalletType +
                '}';
    }

    /**
     * A mutable collector. Each with method returns this so calls can be chained. build() can run
     * more than once, and each call gives a new BetRequestOld that shares the builder's list
     * references.
     */
    public static final class Builder {

        private long mApplicationType;
        private String mOrderNumber;
        private double mBetAmount;
        private long mBetType;
        private long mLangID;
        private List<Bet> mBetList;
        private int mBonusType;
        private long mSystemIndex;
        private boolean mAgreeFactorChanges;
        private boolean mAgreeArgumentChanges;
        private List<Integer> mSportLotoNumbers;
        private boolean mOutOfRisk;
        private boolean isFactorChangesHigher = false;
        private boolean isUnlimitBet = false;
        private Integer mDayMbetId;

        private boolean mIsTournament = false;
        /**
         * Starts as Real. A builder that never calls withBetWalletType therefore sends Real's code
         * with IsTournament false, whatever Config.isSelectBetEnable() returns.
         */
        private BalanceType mBetWalletType = BalanceType.Real;

        @NonNull
        public BetRequestOld build() {
            // Fields are filled through the static helpers, not a constructor. Adding a request
            // field therefore needs an outer field, a builder field, a helper and a call in this
            // method.
            BetRequestOld betRequest = new BetRequestOld();

            setApplicationType(betRequest, mApplicationType);
            setOrderNumber(betRequest, mOrderNumber);
            setBetAmount(betRequest, mBetAmount);
            setBetType(betRequest, mBetType);
            setLangID(betRequest, mLangID);
            setBetList(betRequest, mBetList);
            setBonusType(betRequest, mBonusType);
            setSystemIndex(betRequest, mSystemIndex);
            setAgreeFactorChanges(betRequest, mAgreeFactorChanges);
            setAgreeArgumentChanges(betRequest, mAgreeArgumentChanges);
            // The builder's mOutOfRisk feeds the AllowOutOfRisk key.
            setAllowOutOfRisk(betRequest, mOutOfRisk);
            setSportLotoNumbers(betRequest, mSportLotoNumbers);
            setIsTournament(betRequest, mIsTournament);
            // Tournament bets carry no wallet type
            setBetWalletType(betRequest, mBetWalletType != null ? mBetWalletType.getCode() : null);
            setFactorChangesHigher(betRequest, isFactorChangesHigher);
            setDayMbetId(betRequest, mDayMbetId);

            return betRequest;
        }

        @NonNull
        public Builder dayMbetId(Integer dayMbetId) {
            this.mDayMbetId = dayMbetId;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "mApplicationType=" + mApplicationType +
                    ", orderNumber=" + mOrderNumber +
                    ", mBetAmount=" + mBetAmount +
                    ", mBetType=" + mBetType +
                    ", mLangID=" + mLangID +
                    ", mBetList=" + mBetList +
                    ", mBonusType=" + mBonusType +
                    ", mSystemIndex=" + mSystemIndex +
                    ", mAgreeFactorChanges=" + mAgreeFactorChanges +
                    ", mAgreeArgumentChanges=" + mAgreeArgumentChanges +
                    ", mSportLotoNumbers=" + mSportLotoNumbers +
                    ", mOutOfRisk=" + mOutOfRisk +
                    ", IsTournament=" + mIsTournament +
                    ", betWalletType=" + mBetWalletType +
                    ", hasUnlimitBet=" + isUnlimitBet +
                    '}';
        }

        @NonNull
        public Builder withAgreeArgumentChanges(boolean agreeArgumentChanges) {
            this.mAgreeArgumentChanges = agreeArgumentChanges;
            return this;
        }

        @NonNull
        public Builder withAgreeFactorChanges(boolean agreeFactorChanges) {
            this.mAgreeFactorChanges = agreeFactorChanges;
            return this;
        }

        @NonNull
        public Builder withApplicationType(long applicationType) {
            this.mApplicationType = applicationType;
            return this;
        }

        @NonNull
        public Builder withBetAmount(double betAmount) {
            this.mBetAmount = betAmount;
            return this;
        }

        @NonNull
        public Builder withBetList(List<Bet> betList) {
            this.mBetList = betList;
            return this;
        }

        @NonNull
        public Builder withBetType(long betType) {
            this.mBetType = betType;
            return this;
        }

        /**
         * Tournament sets IsTournament to true and clears the wallet, so build() sends no
         * BetWalletType. Any other value, including null, leaves IsTournament false. In that case,
         * when Config.isSelectBetEnable() returns false the value becomes AutoCalculate, and
         * otherwise it is kept as given. For example, Real with selection turned off sends
         * AutoCalculate's code. Null with selection turned on sends no wallet key and IsTournament
         * false.
         */
        public Builder withBetWalletType(BalanceType betWalletType) {
            mBetWalletType = betWalletType;
            // This recomputes the flag on every call, so a later call with a non-tournament wallet
            // clears an earlier tournament choice.
            mIsTournament = mBetWalletType == BalanceType.Tournament;
            if (mIsTournament) {
                mBetWalletType = null;
            } else if (!Config.isSelectBetEnable()) {
                mBetWalletType = BalanceType.AutoCalculate;
            }
            return this;
        }

        @NonNull
        public Builder withBonusType(int bonusType) {
            this.mBonusType = bonusType;
            return this;
        }

        @NonNull
        public Builder withFactorChangesHigher(boolean factorChangesHigher) {
            isFactorChangesHigher = factorChangesHigher;
            return this;
        }

        @NonNull
        public Builder withLangID(long langID) {
            this.mLangID = langID;
            return this;
        }

        @NonNull
        public Builder withOrderNumber(String orderNumber) {
            mOrderNumber = orderNumber;
            return this;
        }

        @NonNull
        public Builder withOutOfRisk(boolean outOfRisk) {
            mOutOfRisk = outOfRisk;
            return this;
        }

        @NonNull
        public Builder withSportLotoNumbers(List<Integer> sportLotoNumbers) {
            mSportLotoNumbers = sportLotoNumbers;
            return this;
        }

        @NonNull
        public Builder withSystemIndex(long systemIndex) {
            this.mSystemIndex = systemIndex;
            return this;
        }

        @NonNull
        public Builder withUnlimitBet(boolean hasUnlimitBet) {
            isUnlimitBet = hasUnlimitBet;
            return this;
        }
    }

    // ============================================================================================
    // ========================================== Builder Parts ===================================
    // ============================================================================================

    static void setSystemIndex(BetRequestOld betRequest, long systemIndex) {
        // These helpers are package-private static writers, so any class in the bet package can
        // write into an instance directly, not only Builder.
        betRequest.mSystemIndex = systemIndex;
    }

    static void setBetWalletType(BetRequestOld betRequest, Integer betWalletType) {
        // Takes the wallet code that build() has already converted, not the BalanceType itself.
        betRequest.betWalletType = betWalletType;
    }

    static void setAgreeFactorChanges(BetRequestOld betRequest, boolean agreeFactorChanges) {
        betRequest.mAgreeFactorChanges = agreeFactorChanges;
    }

    static void setAgreeArgumentChanges(BetRequestOld betRequest, boolean agreeArgumentChanges) {
        betRequest.mAgreeArgumentChanges = agreeArgumentChanges;
    }

    static void setAllowOutOfRisk(BetRequestOld betRequest, boolean allowOutOfRisk) {
        betRequest.mAllowOutOfRisk = allowOutOfRisk;
    }

    static void setApplicationType(BetRequestOld betRequest, long applicationType) {
        betRequest.mApplicationType = applicationType;
    }

    static void setBetAmount(BetRequestOld betRequest, double betAmount) {
        betRequest.mBetAmount = betAmount;
    }

    static void setBetList(BetRequestOld betRequest, List betList) {
        // The raw List parameter means this assignment is an unchecked conversion, so element
        // types are not checked here; build() passes the builder's List<Bet>.
        betRequest.mBetList = betList;
    }

    static void setBetType(BetRequestOld betRequest, long betType) {
        betRequest.mBetType = betType;
    }

    static void setBonusType(BetRequestOld betRequest, int bonusType) {
        betRequest.mBonusType = bonusType;
    }

    static void setDayMbetId(BetRequestOld betRequest, Integer dayMbetId) {
        betRequest.mDayMbetId = dayMbetId;
    }

    static void setFactorChangesHigher(BetRequestOld betRequest, boolean factorChangesHigher) {
        betRequest.mIsFactorChangesHigher = factorChangesHigher;
    }

    static void setIsTournament(BetRequestOld betRequest, boolean isTournament) {
        betRequest.mIsTournament = isTournament;
    }

    static void setLangID(BetRequestOld betRequest, long langID) {
        betRequest.mLangID = langID;
    }

    static void setOrderNumber(BetRequestOld betRequest, String orderNumber) {
        betRequest.mOrderNumber = orderNumber;
    }

    static void setSportLotoNumbers(BetRequestOld betRequest, List sportLotoNumbers) {
        // Also a raw List. build() passes the builder's List<Integer> of numbers unchanged.
        betRequest.mSportLotoNumbers = sportLotoNumbers;
    }

}
