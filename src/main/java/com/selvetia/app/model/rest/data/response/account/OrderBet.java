/*
 * Holds one bet line of an account order, read from a server JSON object with short keys, and
 * turns some raw values into display text. Jackson fills the scalar fields through their key
 * names, and the setters can overwrite them. The derived getters read the fields again on each
 * call and cache nothing. getStatusText maps the numeric status to a label from
 * TranslationsPrefService, getStakeFullName builds a label from the event and team names, and the
 * two score-total getters split the per-part score string. A client-only edit marker,
 * mChequeRedactStatus, is kept alongside and changes at most once.
 */
package com.selvetia.app.model.rest.data.response.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Null fields are left out when the object is written as JSON, and keys this class does not map
 * are skipped when it is read, so extra server fields do not break parsing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OrderBet extends BaseResponse {

    /**
     * Splits the per-part score string into parts, and getStakeFullName also strips it from the
     * event name.
     */
    private final static String PARTS_SEPARATOR = "-";
    /**
     * Splits one part such as "2:1" into its home and away values.
     */
    private final static String GOL_SEPARATOR = ":";

    /**
     * Starts at DEFAULT and has no JSON key annotation; only setChequeRedactStatus changes it.
     */
    private int mChequeRedactStatus = ChequeRedactStatus.DEFAULT;
    @JsonProperty("IId")
    private int mItemId;

    @JsonProperty("EId")
    private int mEventId;

    @JsonProperty("E")
    private String mEventName;

    @JsonProperty("D")
    private String mEventDateTime;

    @JsonProperty("C")
    private String mEventComment;

    @JsonProperty("STKN")
    private String mStakeName;

    @JsonProperty("SFN")
    private String mStakeFullName;

    @JsonProperty("STN")
    private String mStakeTypeName;

    @JsonProperty("F")
    private double mFactor;

    /**
     * Meant to hold a StatusType value, but the annotation is only a source-level lint hint, so
     * JSON or setOrderStatus can store any int.
     */
    @JsonProperty("ST")
    @StatusType
    private int mOrderStatus;

    @JsonProperty("CN")
    private String mChampionshipName;

    @JsonProperty("CId")
    private int mChampionshipId;

    @JsonProperty("SId")
    private int mSportId;

    @JsonProperty("SN")
    private String mSportName;

    @JsonProperty("RId")
    private int mCountryId;

    @JsonProperty("RN")
    private String mCountryName;

    @JsonProperty("FD")
    private String mFillDateTime;

    @JsonProperty("SS")
    private String mScore;

    @JsonProperty("PS")
    private String mScoreOfParts;

    @JsonProperty("HT")
    private String mHomeTeamName;

    @JsonProperty("AT")
    private String mAwayTeamName;

    @JsonProperty("BT")
    private int mBonusType;

    @JsonProperty("HS")
    private String mHomeTeamScore;

    @JsonProperty("AS")
    private String mAwayTeamScore;

    @JsonProperty("IsL")
    private boolean mIsLiveEvent;

    @StatusType
    public int getOrderStatus() {
        return mOrderStatus;
    }

    public String getSportName() {
        return mSportName;
    }

    public String getChampionshipName() {
        return mChampionshipName;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public int getSportId() {
        return mSportId;
    }

    public int getChampionshipId() {
        return mChampionshipId;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public String getEventComment() {
        return mEventComment;
    }

    public String getStakeName() {
        return mStakeName;
    }

    public String getScore() {
        return mScore;
    }

    public String getEventName() {
        return mEventName;
    }

    public String getEventDateTime() {
        return mEventDateTime;
    }

    public int getEventId() {
        return mEventId;
    }

    public String getHomeTeamName() {
        return mHomeTeamName;
    }

    public String getAwayTeamName() {
        return mAwayTeamName;
    }

    public String getStakeTypeName() {
        return mStakeTypeName;
    }

    public double getFactor() {
        return mFactor;
    }

    @NonNull
    public String getFactorText() {
        // Formats the raw factor with BalanceFormatter on every call; the @NonNull promise rests
        // on that formatter.
        return BalanceFormatter.formatBalance(mFactor);
    }

    public String getFillDateTime() {
        return mFillDateTime;
    }

    /**
     * Picks a label by status: 1 gives getDraveNorBetStatusNew, 4 gives ...Returned and 3 gives
     * ...Lost. A status of 2, or any other value including 0 from a missing key, falls through to
     * ...Won. The translations are fetched from TranslationsPrefService on each call.
     */
    public String getStatusText() {
        String mStatusText;
        switch (mOrderStatus) {
            case StatusType.STATUS_TYPE_PENDING:
                mStatusText = TranslationsPrefService.getSportTranslations().getDraveNorBetStatusNew();
                break;
            case StatusType.STATUS_TYPE_RETURN:
                mStatusText = TranslationsPrefService.getSportTranslations().getDraveNorBetStatusReturned();
                break;
            case StatusType.STATUS_TYPE_LOST:
                mStatusText = TranslationsPrefService.getSportTranslations().getDraveNorBetStatusLost();
                break;
            case StatusType.STATUS_TYPE_WIN:
            default:
                mStatusText = TranslationsPrefService.getSportTranslations().getDraveNorBetStatusWon();
                break;
        }
        return mStatusText;
    }

    public boolean isPending() {
        return mOrderStatus == StatusType.STATUS_TYPE_PENDING;
    }

    public String getHomeTeamScore() {
        return mHomeTeamScore;
    }

    public String getAwayTeamScore() {
        return mAwayTeamScore;
    }

    /**
     * Removes every "-" from the event name, then every occurrence of the home and away names that
     * are set, trims, and puts what remains before mStakeFullName. Example: event "Cup Alpha -
     * Beta", home "Alpha", away "Beta" and stake "Win 1" give "Cup Alpha  Beta", then "Cup
     * Beta", then "Cup" after trimming, so the result is "Cup - Win 1". With event "Alpha - Beta"
     * nothing remains, and the result is just "Win 1". mEventName must be non-null here.
     */
    public String getStakeFullName() {
        String fullName = mEventName.replace(PARTS_SEPARATOR, "");
        if (mHomeTeamName != null) {
            fullName = fullName.replace(mHomeTeamName, "");
        }
        if (mAwayTeamName != null) {
            fullName = fullName.replace(mAwayTeamName, "");
        }
        fullName = fullName.trim();

        return String.format("%s%s",
                !TextUtils.isEmpty(fullName) ? String.format("%s - ", fullName) : "",
                mStakeFullName);
    }

    public boolean isLiveEvent() {
        return mIsLiveEvent;
    }

    @NonNull
    public String getHomeTimeScoreTotal() {
        // Returns the home value of each part followed by a space, or "" when mScoreOfParts is
        // null or empty. Example: "2:1-0:3-1:1" splits on "-" into "2:1", "0:3" and "1:1", and the
        // text before ":" in each gives "2 0 1 " with a trailing space. A part with no ":" is
        // taken whole.
        StringBuilder mHomeTimeScoreTotal = new StringBuilder();

        if (TextUtils.isEmpty(mScoreOfParts)) {
            return mHomeTimeScoreTotal.toString();
        }

        String[] partScores = mScoreOfParts.split(PARTS_SEPARATOR);

        for (String partScore : partScores) {
            String[] pLine = partScore.split(GOL_SEPARATOR);
            mHomeTimeScoreTotal.append(pLine[0]).append(" ");
        }

        return mHomeTimeScoreTotal.toString();
    }

    @NonNull
    public String getAwayTimeScoreTotal() {
        // Uses the same split as getHomeTimeScoreTotal but takes the value after ":". The length
        // check skips parts without one, so "2:1-3" gives "1 " instead of reading past the array.
        StringBuilder mAwayTimeScoreTotal = new StringBuilder();

        if (TextUtils.isEmpty(mScoreOfParts)) {
            return mAwayTimeScoreTotal.toString();
        }

        String[] partScores = mScoreOfParts.split(PARTS_SEPARATOR);

        for (String partScore : partScores) {
            String[] pLine = partScore.split(GOL_SEPARATOR);
            if (pLine.length > 1) {
                mAwayTimeScoreTotal.append(pLine[1]).append(" ");
            }
        }

        return mAwayTimeScoreTotal.toString();
    }

    public void setChampionshipName(String championshipName) {
        this.mChampionshipName = championshipName;
    }

    public void setCountryName(String countryName) {
        this.mCountryName = countryName;
    }

    public void setSportName(String sportName) {
        this.mSportName = sportName;
    }

    public void setSportId(int sportId) {
        this.mSportId = sportId;
    }

    public void setChampionshipId(int championshipId) {
        this.mChampionshipId = championshipId;
    }

    public void setCountryId(int countryId) {
        this.mCountryId = countryId;
    }

    /**
     * Takes a plain int, so no StatusType check applies; isPending and getStatusText see the new
     * value at once.
     */
    public void setOrderStatus(int newStatus) {
        this.mOrderStatus = newStatus;
    }

    // Only the first change away from DEFAULT is kept
    public void setChequeRedactStatus(@ChequeRedactStatus int mChequeRedactStatus) {
        // Passing DEFAULT leaves the marker open, so a later ADDED still applies. Once it is
        // ADDED, a following REMOVED or UPDATED is dropped, and nothing in this class sets it
        // back.
        if (this.mChequeRedactStatus == ChequeRedactStatus.DEFAULT) {
            this.mChequeRedactStatus = mChequeRedactStatus;
        }
    }

    public String getScoreOfParts() {
        return mScoreOfParts;
    }

    public int getBonusType() {
        return mBonusType;
    }

    public void setEventComment(String eventComment) {
        mEventComment = eventComment;
    }

    public void setStakeTypeName(String stakeTypeName) {
        mStakeTypeName = stakeTypeName;
    }

    public void setStakeName(String stakeName) {
        mStakeName = stakeName;
    }

    public void setEventName(String eventName) {
        mEventName = eventName;
    }

    public void setEventId(int eventId) {
        mEventId = eventId;
    }

    public void setScoreOfParts(String scoreOfParts) {
        this.mScoreOfParts = scoreOfParts;
    }

    public void setEventDateTime(String eventDateTime) {
        mEventDateTime = eventDateTime;
    }

    public void setFactor(double factor) {
        mFactor = factor;
    }

    public void setScore(String score) {
        this.mScore = score;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.mHomeTeamName = homeTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.mAwayTeamName = awayTeamName;
    }

    public void setBonusType(int bonusType) {
        this.mBonusType = bonusType;
    }

    public void setStakeFullName(String stakeFullName) {
        this.mStakeFullName = stakeFullName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.mHomeTeamScore = homeTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.mAwayTeamScore = awayTeamScore;
    }

    public void setFillDateTime(String fillDateTime) {
        this.mFillDateTime = fillDateTime;
    }

    public int getChequeRedactStatus() {
        return mChequeRedactStatus;
    }

    public void setLiveEvent(boolean liveEvent) {
        this.mIsLiveEvent = liveEvent;
    }

    public int getItemId() {
        return mItemId;
    }

    public void setItemId(int itemId) {
        this.mItemId = itemId;
    }

    /**
     * Allowed values for mOrderStatus; source retention means the annotation does not exist at
     * runtime and serves only compile-time checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
        int STATUS_TYPE_PENDING = 1;
        int STATUS_TYPE_WIN = 2;
        int STATUS_TYPE_LOST = 3;
        int STATUS_TYPE_RETURN = 4;
    }

    /**
     * Allowed values for mChequeRedactStatus; setChequeRedactStatus treats DEFAULT as no edit
     * recorded yet.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChequeRedactStatus {
        int DEFAULT = 0;
        int ADDED = 1;
        int REMOVED = 2;
        int UPDATED = 3;
    }
}
