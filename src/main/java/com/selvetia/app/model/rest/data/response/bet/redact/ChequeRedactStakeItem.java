/*
 * Holds one stake of a cheque being redacted, filled from JSON by Jackson and shown through
 * Android data binding. mChequeRedactStatus, together with mUpdated, the bet item status and the
 * live flag, decides whether the stake may be replaced or removed, and which action icon it shows.
 * canRemove also asks the ChequeRedactManager singleton how many defaults exist. The factor
 * setters keep mIsReplaceableFactor in step with mInitialFactor and mFactor. The live clock text
 * asks SocketDataManager for the match's sport to choose between a minutes-only and a
 * minutes:seconds format.
 */
package com.selvetia.app.model.rest.data.response.bet.redact;

import androidx.databinding.BaseObservable;

import app.dravenor.model.SelectionResult;

import android.text.TextUtils;

import com.selvetia.app.application.redact.ChequeRedactManager;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.melbetgh.R;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * With ignoreUnknown, extra JSON keys do not fail deserialization. NON_NULL leaves null reference
 * fields such as the Strings, mArgument and mReplacedStakeItem out of the output, while primitive
 * fields are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ChequeRedactStakeItem extends BaseObservable {
    @JsonProperty("EventId")
    private int mMatchId;
    @JsonProperty("ParentEventId")
    private int mParentEventId;
    /**
     * Has no JsonProperty key, unlike mParentEventId. getRealMatchId prefers it whenever it is
     * nonzero.
     */
    private int mParentMatchId;
    @JsonProperty("SportId")
    private int mSportId;
    @JsonProperty("TournamentId")
    private int mTournamentId;
    @JsonProperty("CountryId")
    private int mCountryId;
    @JsonProperty("Deleted")
    private boolean mDeleted;
    @JsonProperty("StakeId")
    private long mId;
    @JsonProperty("StakeFullName")
    private String mStakeFullName;
    @JsonProperty("StakeName")
    private String mStakeName;
    @JsonProperty("PeriodName")
    private String mPeriodName;
    @JsonProperty("EventName")
    private String mEventName;
    @JsonProperty("TournamentName")
    private String mTournamentName;

    @JsonProperty("HomeTeam")
    private String mHomeTeamName;
    @JsonProperty("AwayTeam")
    private String mAwayTeamName;
    @JsonProperty("StakeTypeId")
    private int mStakeTypeId;
    @JsonProperty("StakeTypeName")
    private String mStakeTypeName;
    @JsonProperty("Checked")
    private boolean mHasChecked;
    @JsonProperty("Limit")
    private String mLimit;
    @JsonProperty("EventDate")
    private String mEventDate;


    @JsonProperty("BetItemType")
    private int mBetItemType;

    @JsonProperty("IsExpressDenied")
    private boolean mIsExpressDenied;
    @JsonProperty("IsOrdinarDenied")
    private boolean mIsOrdinarDenied;
    @JsonProperty("IsSystemDenied")
    private boolean mIsSystemDenied;

    @JsonProperty("FactorDelta")
    private int mFactorDelta;
    @JsonProperty("Factor")
    private double mFactor;
    @JsonProperty("NewFactor")
    private double mNewFactor;
    /**
     * Boxed Float, so a missing argument stays null rather than 0, and NON_NULL then drops it on
     * output.
     */
    @JsonProperty("Argument")
    private Float mArgument;
    @JsonProperty("StakeCode")
    private int mStakeCode;
    @JsonProperty("MatchIsLive")
    private boolean mMatchIsLive;

    @JsonProperty("InterrelatedStake")
    private boolean mInterrelatedStake;

    @JsonProperty("ShowSign")
    private boolean mShowSign;
    @JsonProperty("ExpressMinLevel")
    private int mExpressMinLevel;
    @JsonProperty("BetItemStatus")
    private int mBetItemStatus;

    @JsonProperty("IsCashoutEnabled")
    private boolean mIsCashoutEnabled;

    /**
     * Client-side flag only: JsonIgnore keeps it out of both reading and writing.
     */
    @JsonIgnore
    private boolean mPairingError;

    @JsonIgnore
    private int mStakeErrorType;

    /**
     * A true value makes the stake removable and replaceable in canRemove and canReplace, whatever
     * its status or live state.
     */
    @JsonProperty("Updated")
    private boolean mUpdated;

    /**
     * A link to another stake item; this class only stores it and hands it back.
     */
    private ChequeRedactStakeItem mReplacedStakeItem;

    // 2: will be replaced, 3: replaced, 4: added; 0 counts as saved
    private int mChequeRedactStatus = 0;
    /**
     * Only setDefault writes it, and only to true, so this class never clears it once set.
     */
    private boolean mIsDefault;
    private boolean mSaved;
    /**
     * These three flags start true, and all of them must stay true for isActiveForReplace to pass.
     */
    private boolean mIsBetActive = true;
    private boolean mIsReplaceableFactor = true;
    private boolean mStakeActive = true;
    /**
     * Starts at 0.0, so until setInitialFactor runs, any positive mFactor makes
     * canReplaceableFactor yield true.
     */
    private double mInitialFactor;
    @JsonProperty("HomeScore")
    private String homeTeamScore;
    private String shortNameHalf;
    @JsonProperty("AwayScore")
    private String awayTeamScore;
    /**
     * Starts as an empty list, so getStakeList is non-null unless setStakeList is given null.
     */
    private List<Stake> stakeList = new ArrayList<>();
    /**
     * A matchTime of 0 makes getMatchTimeForALL return an empty string. matchSecond only matters
     * when both it and matchTime are positive.
     */
    private int addedTime = 0;
    private int matchTime = 0;
    private int matchSecond = 0;
    @JsonProperty("IsRemove")
    private boolean mIsRemove;

    /**
     * Uses a strict comparison. Initial 1.85 with factor 1.90 gives true; 1.90 with 1.90 gives
     * false. Only setFactor and setInitialFactor call it, so setFactorUpdate changes mFactor
     * without refreshing this flag.
     */
    private void canReplaceableFactor() {
        mIsReplaceableFactor = mInitialFactor < mFactor;
    }

    /**
     * Sport ids that isCurrentMatchSportIsVolleyballOrSimilarView matches against. Each instance
     * holds its own copy of the array.
     */
    private final int[] volleyballSimilarSportIds = new int[]{12, 25, 26, 29, 40, 81};

    /**
     * No-argument constructor that Jackson uses to create the object before filling its annotated
     * fields.
     */
    public ChequeRedactStakeItem() {
    }

    /**
     * Needs status 2 and a strictly higher offered factor. A factor of 2.0 with newFactor 2.1
     * gives true; with newFactor 2.0 it gives false.
     */
    public boolean canBeReplaced(final double newFactor) {
        return mChequeRedactStatus == 2 && mFactor < newFactor;
    }

    public boolean canRemove() {
        // Replaced, updated or added stakes can always be removed. Otherwise the stake must be
        // pending, not live, and ChequeRedactManager.countDefault must exceed 1. The pending check
        // compares the int status with SelectionResult.Pending's ordinal, so the enum's order must
        // match the status codes.
        return isReplaced() || isUpdated() || isAdded() || (getBetItemStatus() == SelectionResult.Pending.ordinal() && !isLiveNow() && ChequeRedactManager.getInstance().countDefault() > 1);
    }

    public boolean canReplace() {
        // Same rule as canRemove, but added stakes do not qualify and the default count is not
        // checked.
        return isReplaced() || isUpdated() || (getBetItemStatus() == SelectionResult.Pending.ordinal() && !isLiveNow());
    }

    public int getActionIcon() {
        // Shows the replace icon only for stakes that are neither replaced nor added and that pass
        // canReplace. An updated stake with status 0 gets replace; an added one always gets
        // delete.
        return !isReplaced() && !isAdded() && canReplace() ? R.drawable.ic_cheque_redact_replace : R.drawable.ic_delete;
    }

    public int getAddedTime() {
        return addedTime;
    }

    public Float getArgument() {
        return mArgument;
    }

    public String getAwayTeamName() {
        return mAwayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getBetItemStatus() {
        return mBetItemStatus;
    }

    public int getBetItemType() {
        return mBetItemType;
    }

    public int getChequeRedactStatus() {
        return mChequeRedactStatus;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public boolean getDefault() {
        return mIsDefault;
    }

    public String getEventDate() {
        return mEventDate;
    }

    public String getEventName() {
        return mEventName;
    }

    public int getExpressMinLevel() {
        return mExpressMinLevel;
    }

    public double getFactor() {
        return mFactor;
    }

    public int getFactorDelta() {
        return mFactorDelta;
    }

    /**
     * Returns the same mFactor as getFactor; it pairs with setFactorUpdate.
     */
    public double getFactorUpdate() {
        return mFactor;
    }

    public String getHomeTeamName() {
        return mHomeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public long getId() {
        return mId;
    }

    public double getInitialFactor() {
        return mInitialFactor;
    }

    public String getLimit() {
        return mLimit;
    }

    public int getMatchId() {
        return mMatchId;
    }

    public int getMatchSecond() {
        return matchSecond;
    }

    public int getMatchTime() {
        return matchTime;
    }

    /**
     * Example: matchTime 45 and matchSecond 7 on a listed sport give "45:07"; on any other sport,
     * or with matchSecond 0, they give "45'"; matchTime 0 gives "".
     */
    public String getMatchTimeForALL() {
        if (matchTime > 0) {
            if (matchSecond > 0) {
                if (isCurrentMatchSportIsVolleyballOrSimilarView()) {
                    return String.format(Locale.getDefault(), "%d:%s", matchTime, getSecondInFormat());
                }
            }

            return String.format(Locale.getDefault(), "%d'", matchTime);
        }

        return "";
    }

    /**
     * Pads 1 to 9 with a leading zero, so 5 becomes "05" while 30 stays "30". Callers reach it
     * only with matchSecond above 0.
     */
    private String getSecondInFormat() {
        String second;
        if (matchSecond >= 1 && matchSecond <= 9) {
            second = String.format(Locale.getDefault(), "0%d", matchSecond);
        } else {
            second = String.valueOf(matchSecond);
        }
        return second;
    }

    public double getNewFactor() {
        return mNewFactor;
    }

    public int getParentEventId() {
        return mParentEventId;
    }

    public int getParentMatchId() {
        return mParentMatchId;
    }

    public String getPeriodName() {
        return mPeriodName;
    }

    public int getRealMatchId() {
        // A parent id of 0 means there is no parent. Parent 0 with match 123 gives 123; parent 77
        // gives 77.
        return mParentMatchId == 0 ? mMatchId : mParentMatchId;
    }

    public ChequeRedactStakeItem getReplacedStakeItem() {
        return mReplacedStakeItem;
    }

    public boolean getSaved() {
        // Status 0 counts as saved even when mSaved is false.
        return mSaved || mChequeRedactStatus == 0;
    }

    public String getShortNameHalf() {
        return shortNameHalf;
    }

    public int getSportId() {
        return mSportId;
    }

    public int getStakeCode() {
        return mStakeCode;
    }

    public int getStakeErrorType() {
        return mStakeErrorType;
    }

    public String getStakeFullName() {
        return mStakeFullName;
    }

    public List<Stake> getStakeList() {
        return stakeList;
    }

    public String getStakeName() {
        return mStakeName;
    }

    public String getStakeType() {
        // TextUtils.isEmpty treats null and "" alike, and both fall through to the bare full name.
        // With a period name P and a full name F, the result is "P - F".
        if (!TextUtils.isEmpty(mPeriodName)) {
            return mPeriodName + " - " + mStakeFullName;
        }
        return mStakeFullName;
    }

    public int getStakeTypeId() {
        return mStakeTypeId;
    }

    public String getStakeTypeName() {
        return mStakeTypeName;
    }

    public int getTournamentId() {
        return mTournamentId;
    }

    public String getTournamentName() {
        return mTournamentName;
    }

    public boolean isActive() {
        // Depends only on the remove flag, not on the redact status.
        return !isRemove();
    }

    public boolean isActiveForReplace() {
        // All four conditions must hold: the stake is not about to be replaced, and the
        // bet-active, replaceable-factor and stake-active flags are all true.
        return !isWillReplace() && mIsBetActive && mIsReplaceableFactor && mStakeActive;
    }

    public boolean isAdded() {
        return mChequeRedactStatus == 4;
    }

    public boolean isDefault(long stakeId) {
        // True only when the stake is flagged default and its id equals the given one.
        return mIsDefault && mId == stakeId;
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public boolean isHasChecked() {
        return mHasChecked;
    }

    public boolean isInterrelatedStake() {
        return mInterrelatedStake;
    }

    public boolean isIsCashoutEnabled() {
        return mIsCashoutEnabled;
    }

    public boolean isIsExpressDenied() {
        return mIsExpressDenied;
    }

    public boolean isIsOrdinarDenied() {
        return mIsOrdinarDenied;
    }

    public boolean isIsSystemDenied() {
        return mIsSystemDenied;
    }

    public boolean isLiveNow() {
        // Just reads mMatchIsLive; canRemove and canReplace go through this name.
        return isMatchIsLive();
    }

    public boolean isMatchIsLive() {
        return mMatchIsLive;
    }

    public boolean isPairingError() {
        return mPairingError;
    }

    public boolean isRemove() {
        return mIsRemove;
    }

    public boolean isReplaceableFactor() {
        return mIsReplaceableFactor;
    }

    public boolean isReplaced() {
        return mChequeRedactStatus == 3;
    }

    public boolean isShowSign() {
        return mShowSign;
    }

    public boolean isUpdated() {
        return mUpdated;
    }

    public boolean isWillReplace() {
        return mChequeRedactStatus == 2;
    }

    public void setAddedTime(int addedTime) {
        this.addedTime = addedTime;
    }

    public void setArgument(Float mArgument) {
        this.mArgument = mArgument;
    }

    public void setAwayTeamName(String mAwayTeamName) {
        this.mAwayTeamName = mAwayTeamName;
        // Raises a generated data-binding property id so bound views refresh. Setters without such
        // a call change the value without notifying observers.
        notifyPropertyChanged(16);
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
        notifyPropertyChanged(17);
    }

    public void setBetActive(boolean betActive) {
        mIsBetActive = betActive;
        // Raises two ids. The second is the same one setStakeActive raises, so either flag
        // refreshes that binding.
        notifyPropertyChanged(21);
        notifyPropertyChanged(4);
    }

    public void setBetItemStatus(int betItemStatus) {
        this.mBetItemStatus = betItemStatus;
    }

    public void setBetItemType(int betItemType) {
        this.mBetItemType = betItemType;
    }

    public void setChequeRedactStatus(int mChequeRedactStatus) {
        // Changes the status without any notification and without touching mSaved.
        this.mChequeRedactStatus = mChequeRedactStatus;
    }

    public void setCountryId(int countryId) {
        this.mCountryId = countryId;
    }

    public void setDefault() {
        mIsDefault = true;
    }

    public void setDeleted(boolean deleted) {
        this.mDeleted = deleted;
    }

    public void setEventDate(String eventDate) {
        this.mEventDate = eventDate;
    }

    public void setEventName(String eventName) {
        this.mEventName = eventName;
    }

    public void setExpressMinLevel(int expressMinLevel) {
        this.mExpressMinLevel = expressMinLevel;
    }

    public void setFactor(double mFactor) {
        // Assigns, then recomputes replaceability, then notifies, so observers read the updated
        // mIsReplaceableFactor.
        this.mFactor = mFactor;
        canReplaceableFactor();
        notifyPropertyChanged(77);
    }

    public void setFactorDelta(int factorDelta) {
        this.mFactorDelta = factorDelta;
    }

    public void setFactorUpdate(double factor) {
        // Writes mFactor directly, skipping both the replaceability recompute and the
        // notification.
        this.mFactor = factor;
    }

    public void setHasChecked(boolean hasChecked) {
        this.mHasChecked = hasChecked;
    }

    public void setHomeTeamName(String mHomeTeamName) {
        this.mHomeTeamName = mHomeTeamName;
        notifyPropertyChanged(101);
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
        notifyPropertyChanged(102);
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setInitialFactor(double mInitialFactor) {
        this.mInitialFactor = mInitialFactor;
        // Recomputes here too, so whichever of the two factor setters runs last decides the flag.
        canReplaceableFactor();
        notifyPropertyChanged(112);
    }

    public void setInterrelatedStake(boolean mInterrelatedStake) {
        this.mInterrelatedStake = mInterrelatedStake;
    }

    public void setIsCashoutEnabled(boolean isCashoutEnabled) {
        this.mIsCashoutEnabled = isCashoutEnabled;
    }

    public void setIsExpressDenied(boolean isExpressDenied) {
        this.mIsExpressDenied = isExpressDenied;
    }

    public void setIsOrdinarDenied(boolean isOrdinarDenied) {
        this.mIsOrdinarDenied = isOrdinarDenied;
    }

    public void setIsRemove(boolean mIsRemove) {
        // Writes the same field as setRemove.
        this.mIsRemove = mIsRemove;
    }

    public void setIsSystemDenied(boolean isSystemDenied) {
        this.mIsSystemDenied = isSystemDenied;
    }

    public void setLimit(String mLimit) {
        this.mLimit = mLimit;
    }

    public void setMatchId(int matchId) {
        this.mMatchId = matchId;
    }

    public void setMatchIsLive(boolean matchIsLive) {
        this.mMatchIsLive = matchIsLive;
    }

    public void setMatchSecond(int matchSecond) {
        this.matchSecond = matchSecond;
    }

    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }

    public void setNewFactor(double newFactor) {
        this.mNewFactor = newFactor;
    }

    public void setPairingError(boolean pairingError) {
        mPairingError = pairingError;
    }

    public void setParentEventId(int parentEventId) {
        this.mParentEventId = parentEventId;
    }

    public void setParentMatchId(int mParentMatchId) {
        this.mParentMatchId = mParentMatchId;
    }

    public void setPeriodName(String mPeriodName) {
        this.mPeriodName = mPeriodName;
    }

    public void setRemove(boolean remove) {
        mIsRemove = remove;
    }

    public void setReplacedStakeItem(ChequeRedactStakeItem replacedStakeItem) {
        this.mReplacedStakeItem = replacedStakeItem;
    }

    public void setSaved(boolean mSaved) {
        this.mSaved = mSaved;
    }

    public void setShortNameHalf(String shortNameHalf) {
        this.shortNameHalf = shortNameHalf;
    }

    public void setShowSign(boolean showSign) {
        this.mShowSign = showSign;
    }

    public void setSportId(int mSportId) {
        this.mSportId = mSportId;
    }

    public void setStakeActive(final boolean stakeActive) {
        this.mStakeActive = stakeActive;
        notifyPropertyChanged(4);
    }

    public void setStakeCode(int stakeCode) {
        this.mStakeCode = stakeCode;
    }

    public void setStakeErrorType(int stakeErrorType) {
        this.mStakeErrorType = stakeErrorType;
    }

    public void setStakeFullName(String stakeFullName) {
        this.mStakeFullName = stakeFullName;
    }

    public void setStakeList(List<Stake> stakeList) {
        // Keeps the caller's list instance, so later changes to that list show through
        // getStakeList.
        this.stakeList = stakeList;
    }

    public void setStakeName(String stakeName) {
        this.mStakeName = stakeName;
    }

    public void setStakeTypeId(int stakeTypeId) {
        this.mStakeTypeId = stakeTypeId;
    }

    public void setStakeTypeName(String stakeTypeName) {
        this.mStakeTypeName = stakeTypeName;
    }

    public void setTournamentId(int tournamentId) {
        this.mTournamentId = tournamentId;
    }

    public void setTournamentName(String tournamentName) {
        this.mTournamentName = tournamentName;
    }

    public void setUpdated(boolean mUpdated) {
        this.mUpdated = mUpdated;
    }

    private boolean isCurrentMatchSportIsVolleyballOrSimilarView() {
        // Looks the sport up by getMatchId, not getRealMatchId. A null lookup returns false, which
        // gives the minutes-only format.
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(getMatchId());
        if (sport == null) {
            return false;
        }

        // A linear scan of the sport id array; the first match returns true.
        for (int id : volleyballSimilarSportIds) {
            if (id == sport.getId()) {
                return true;
            }
        }

        return false;
    }
}
