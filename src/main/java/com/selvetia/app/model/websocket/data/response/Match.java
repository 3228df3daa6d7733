/*
 * Match holds one sporting event as Jackson decodes it from socket JSON, and it exposes that event
 * to Android data binding. JSON keys map to fields, setters notify binding ids, and display
 * getters parse the raw score, time, red-card and player-count strings into text and spans.
 * Sport-specific behaviour comes from looking up the event's sport through SocketDataManager
 * inside each check. The match type decides the live flag, and it decides whether getStakes merges
 * margin stakes into a deduplicated list. Incoming copies are merged through update,
 * updateForResult or updateFull, which differ in the fields they copy; each ends by posting a
 * MatchWrapper, and these methods and the stake accessors synchronize on the instance.
 */
package com.selvetia.app.model.websocket.data.response;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.data.constants.SportType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.theme.ThemeWrapper;

/**
 * Unknown JSON keys are skipped on reading, null fields are left out on writing, and the listed
 * keys are written first, in this order.
 */
@JsonPropertyOrder({"ID", "MT", "PID", "TID", "CMNT", "SRV", "TC", "DTTCKS", "HNM", "ANM", "PRDS", "STKTPS", "STKS",
        "PRID", "ISA", "BS", "HS", "AS", "TM", "SD", "SS", "SAS", "GS", "PTID", "SC"})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Match extends ChampionshipChild implements Comparable {

    // tennisMaxScoreChecker shows tennis point values above TENNIS_MAXIMUM_SHOW_SCORE as this
    // string. For example, a digits-only game score of "50" becomes "A" when the sport is tennis
    // or e-tennis, while "40" stays "40".
    private static final String TENNIS_MAXIMUM_SCORE_VALUE = "A";
    private static final int TENNIS_MAXIMUM_SHOW_SCORE = 40;
    // The half-score getters split mMatchScore on the spaced form to get the per-period parts. The
    // per-period list getters and both team-score getters split on the bare PARTS_SEPARATOR, so
    // their pieces can keep the surrounding spaces.
    private static final String PARTS_SEPARATOR_WITH_SPACE = " - ";
    private static final String PARTS_SEPARATOR = "-";
    private static final String GOAL_SEPARATOR = ":";
    // These are the values of mPlayerTurn (SRV) that getPlayer1TurnVisible and
    // getPlayer2TurnVisible read; any other value makes both of them false.
    private static final int PLAYER_NO_TURN = 0;
    private static final int PLAYER_1_TURN = 1;
    private static final int PLAYER_2_TURN = 2;

    // isCurrentMatchSportIsVolleyballOrSimilarView checks these sport ids; for these sports,
    // getMatchTimeForALL adds seconds to the live minute.
    private final int[] volleyballSimilarSportIds = {12, 25, 26, 29, 40, 81};

    // showHalfScore checks these sport ids; for these sports, getFormattedScore appends the
    // current period's score after the main score.
    private final int[] showHalfScore = {3, 12, 19, 20, 25, 26, 29, 40, 53, 97};

    @JsonProperty("ScPId")
    private int scoutProviderId;

    @JsonProperty("TIID")
    private int tournamentIId;

    // needStakesUpdate sets this with postValue, so observers get the value on the main thread,
    // and they get only the latest value when several posts arrive before dispatch.
    public MutableLiveData<Boolean> stakesUpdate = new MutableLiveData<>(false);
    // needMatchUpdate gives this a new MatchWrapper around this object at the end of each update
    // method.
    public MutableLiveData<MatchWrapper> matchUpdateObservable = new MutableLiveData<>();

    /**
     * <li> true -> game is active </li>
     * <li> false -> game is deactivate </li>
     */
    @JsonProperty("ISA")
    private boolean mIsActive = true;

    /**
     * <li> true -> bets are active </li>
     * <li> false -> bets are deactivate </li>
     */
    @JsonProperty("BS")
    private boolean mIsBetActive = true;

    // Only setBetActive updates this, as the inverse of mIsBetActive. Decoding BS writes the
    // annotated field without going through that setter, so this flag stays false until
    // setBetActive runs.
    public ObservableBoolean betBlockedObservable = new ObservableBoolean();

    // Defaults to true, so a new match counts as checked until setChecked(false) is called.
    private boolean mChecked = true;
    /**
     * In Json name is "MT" *
     * MatchType *
     */
    @JsonProperty("MT")
    private int mMatchType;

    /**
     * In Json name is "DTTCKS" *
     * Start date of match in TICKS form *
     */
    @JsonProperty("DTTCKS")
    private long mStartDate;

    /**
     * In Json name is "OC" *
     * OC means "Outcome Count" *
     * Represent the number of bets of match *
     */
    @JsonProperty("OC")
    private int mStakesCount;

    /**
     * In Json name is "TM" *
     * TM means "time" *
     * Represent the time of match *
     */
    @JsonProperty("TM")
    private Integer mMatchTime;

    /**
     * In Json name is "SD" *
     * SD means "Second" *
     * Represent the during second of match *
     */
    @JsonProperty("SD")
    private Integer mMatchSecond;

    // None of the three update methods copy the period id; only JSON and direct setter calls
    // change it.
    @JsonProperty("PRID")
    private int mPeriodId;

    // Raw stake list, volatile and read and written by the synchronized getStakes and setStakes.
    // getStakes returns it unchanged for live matches and merges it through getFullStakes for
    // pre-match ones.
    @JsonProperty("STKS")
    private volatile List<Stake> mStakes;

    // Of the update methods, only updateFull copies stake types from another match.
    @JsonProperty("STKTPS")
    private List<StakeType> mStakeTypes;

    /**
     * In Json name is "ShID" *
     * Represent the short id of match *
     */
    @JsonProperty("ShID")
    private int mShortId;

    private String mMatchStartTime;

    /**
     * In Json name is "HNM" *
     * HNM means "Home competitor (team) name" *
     * Represent the home competitor(team) name of match *
     */
    @JsonProperty("HNM")
    private String mHomeCompetitorName;

    /**
     * In Json name is "ANM" *
     * ANM means "Away competitor(team) name" *
     * Represent the away competitor(team) name of match *
     */
    @JsonProperty("ANM")
    private String mAwayCompetitorName;

    /**
     * In Json name is "HS" *
     * HS means "Home competitor(team) score" *
     * Represent the home competitor (team) score of match (current score) *
     */
    @JsonProperty("HS")
    private String mHomeTeamScore;

    /**
     * In Json name is "AS" *
     * AS means "Away competitor(team) score" *
     * Represent the away competitor (team) score of match (current score) *
     */
    @JsonProperty("AS")
    private String mAwayTeamScore;

    /**
     * In Json name is "SS" *
     * SS means "Score" *
     * Represent the scores of all parts of the match (all part score in first line) *
     */
    @JsonProperty("SS")
    private String mMatchScore;

    /**
     * In Json name is "SAS" *
     * Represent the all score of match *
     */
    @JsonProperty("SAS")
    private String mMatchAllScore;

    /**
     * In Json name is "GS" *
     * GS means "Game Score" *
     * Represent the scores of current part of the match *
     */
    @JsonProperty("GS")
    private String mGameScore;

    /**
     * In Json name is "SRV" *
     * Represent the player turn of match (0 -> no turn, 1 -> player 1, 2 -> player 2) *
     */
    @JsonProperty("SRV")
    private int mPlayerTurn;

    // Has no JSON name; updateForResult fills it through setStakeTypeId with the source's value.
    private int mStakeTypeId;

    /**
     * In Json name is "PID" *
     * Represent the parent match id *
     */
    @JsonProperty("PID")
    private int mParentMatchId;

    // Nested period matches; no update method copies this list.
    @JsonProperty("PRDS")
    private List<Match> mPeriods;

    /**
     * In Json name is "TID" *
     * TID means "tournament id" *
     * Represent the Tournament id that match is into *
     */
    @JsonProperty("TID")
    private String mTournamentId;

    // A 1-based index into the parts of mMatchScore; the half-score getters subtract 1 from it to
    // pick a part.
    @JsonProperty("CRPRD")
    private int currentPeriod;

    // setMatchType sets this to MT != 0, and setLiveNow mirrors it into isLiveNowObserver.
    private boolean mLiveNow;

    // Not bound to a JSON key; it changes only through setMarket.
    private Market mMarket;

    // setLiveNow keeps this in step with mLiveNow for observable bindings.
    public ObservableBoolean isLiveNowObserver = new ObservableBoolean();

    @JsonIgnore
    private List<Integer> defaultStakeType;

    /**
     * In Json name is "TC"*
     * Represent the time comment of match*
     */
    @JsonProperty("TC")
    private String mMatchTimeComment;

    @JsonProperty("PTID")
    private int mPartTypeId;

    @JsonProperty("H2HId")
    private int mHeadToHeadId;

    // No update method copies the favorite flag, so it survives merges from incoming matches.
    private boolean mIsFavorite;

    /**
     * In Json name is "HLTV"*
     * Represent is have button live tv*
     */
    @JsonProperty("HLTV")
    private boolean mHasLiveTv = false;

    /**
     * In Json name is "CMNT"*
     */
    @JsonProperty("CMNT")
    private String mComments;

    // All three update methods copy this flag.
    @JsonProperty("IsOt")
    private boolean outRight = false;//Is outright?

    // Null here means the HSU value was never given. isHasScoutUrl reads null as false, and
    // updateForResult copies through that method, so a null on the source becomes false here.
    @JsonProperty("HSU")
    private Boolean mHasScoutUrl = null;

    // isTournamentError returns the negation of this flag.
    private boolean mTournamentBet;

    // Of the update methods, only updateForResult copies this flag.
    @JsonProperty("IBBE")
    private boolean isPellaDexExcluded = false;

    private boolean mIsExpert;

    // When true, getMatchTimeForALL shows the minute offset to the start date ahead of any live
    // time; all three update methods copy it.
    private boolean mIsWillStartSoon = false;

    // setCurrentPeriod keeps this in step with currentPeriod; it starts at 0.
    public ObservableInt currentPeriodObservable = new ObservableInt(0);
    @JsonProperty("HTCI")
    private int homeTeamCompetitorId;

    @JsonProperty("ATCI")
    private int awayTeamCompetitorId;

    @JsonProperty("HSh")
    private int mHomeTeamId;

    @JsonProperty("ASh")
    private int mAwayTeamId;

    // The logo setters ignore null or empty ids, so an update that carries no logo keeps the
    // previous one.
    @JsonProperty("HTLI")
    private String homeTeamLogoId;

    @JsonProperty("ATLI")
    private String awayTeamLogoId;

    // Profit lists keyed by an integer; no update method copies them.
    @JsonProperty("PF")
    private Map<Integer, List<Profit>> profits;


    /**
     * In Json name is "MI"*
     */
    @JsonProperty("MI")
    private String mMatchInfo = "4x5";

    /**
     * In Json name is "LSRC"*
     * Red cards of the teams*
     */
    @JsonProperty("LSRC")
    private String mRedCards = null;

    /**
     * In Json name is "EAET"*
     * Added time of the match*
     */
    @JsonProperty("EAET")
    private int mAddedTime = 0;

    // All three update methods copy this value, and setShortNameHalf notifies a binding id for it.
    @JsonProperty("LESS")
    private String mShortNameHalf;

    public int getAddedTime() {
        return mAddedTime;
    }

    // getMatchTimeWithAddedTime reads this value to append "+N'" to the match time.
    public void setAddedTime(int mAddedTime) {
        this.mAddedTime = mAddedTime;
        notifyPropertyChanged(6);
    }

    @JsonProperty("ANM")
    public String getAwayCompetitorName() {
        return mAwayCompetitorName;
    }

    // Also notifies id 23, which setHomeCompetitorName, setHomeTeamScore and setAwayTeamScore send
    // as well.
    @JsonProperty("ANM")
    public void setAwayCompetitorName(String mAwayCompetitorName) {
        this.mAwayCompetitorName = mAwayCompetitorName;
        notifyPropertyChanged(12);
        notifyPropertyChanged(23);
    }

    // Splits mMatchScore on " - " and takes the part at currentPeriod - 1, falling back to the
    // first part when currentPeriod is 0 or below. For example, "1:0 - 2:1" with currentPeriod 2
    // picks "2:1" and returns "1". A part without ':' or an index past the end gives null.
    public String getAwayHalfScore() {
        if (mMatchScore != null) {
            String[] result = mMatchScore.split(PARTS_SEPARATOR_WITH_SPACE);
            int requiredResultIndex = Math.max(currentPeriod - 1, 0);
            if (result.length > requiredResultIndex) {
                String[] halfScore = result[requiredResultIndex].split(GOAL_SEPARATOR);
                if (halfScore.length > 1) {
                    return halfScore[1];
                }
            }
        }
        return null;
    }

    @JsonProperty("ATCI")
    public int getAwayTeamCompetitorId() {
        return awayTeamCompetitorId;
    }

    @JsonProperty("ATCI")
    public void setAwayTeamCompetitorId(int awayTeamCompetitorId) {
        this.awayTeamCompetitorId = awayTeamCompetitorId;
    }

    // With an empty or null GS, this falls back to the raw mAwayTeamScore; otherwise it takes the
    // text after the first ':' of GS, or "" when there is none. Either value then goes through
    // tennisMaxScoreChecker. For example, GS "40:50" gives "A" for tennis and "50" for other
    // sports.
    public String getAwayTeamGameScore() {
        if (TextUtils.isEmpty(mGameScore)) {
            return tennisMaxScoreChecker(mAwayTeamScore);
        }
        String[] result = new String[0];
        if (mGameScore != null) {
            result = mGameScore.split(GOAL_SEPARATOR);
        }
        return tennisMaxScoreChecker((result.length > 1) ? result[1] : "");
    }

    public int getAwayTeamId() {
        return mAwayTeamId;
    }

    public void setAwayTeamId(int mAwayTeamId) {
        this.mAwayTeamId = mAwayTeamId;
    }

    public String getAwayTeamLogoId() {
        return awayTeamLogoId;
    }

    // Null or empty ids are ignored and the previous id stays, so this setter cannot clear the
    // away logo.
    public void setAwayTeamLogoId(String awayTeamLogoId) {
        if (awayTeamLogoId != null && !awayTeamLogoId.isEmpty()) {
            this.awayTeamLogoId = awayTeamLogoId;
        }
    }

    // Prefers the SAS all-score. Without '-', it returns the text after ':', so "3:2" gives "2".
    // With '-', it returns the text before ':' in the second '-' part, so "3:2-1:0" gives "1".
    // With no SAS, it returns the raw AS value, or "0" when that is null.
    public String getAwayTeamScore() {
        if (!TextUtils.isEmpty(mMatchAllScore)) {
            if (mMatchAllScore.split(PARTS_SEPARATOR).length > 1) {
                return mMatchAllScore.split(PARTS_SEPARATOR)[1].split(GOAL_SEPARATOR)[0];
            }
            return mMatchAllScore.split(GOAL_SEPARATOR)[1];
        }
        return mAwayTeamScore == null ? "0" : mAwayTeamScore;
    }

    // Sets only the raw AS field; getAwayTeamScore still prefers SAS whenever SAS is present.
    public void setAwayTeamScore(String mAwayTeamScore) {
        this.mAwayTeamScore = mAwayTeamScore;
        notifyPropertyChanged(17);
        notifyPropertyChanged(23);
    }

    // Splits mMatchScore on a bare '-' and takes the text after ':' of each part, keeping any
    // spaces, so "1:0 - 2:1" gives ["0 ", "1"]. A null or blank score returns an immutable empty
    // list.
    @NonNull
    public List<String> getAwayTimeScoreTotal() {
        List<String> result = new ArrayList<>();
        if (mMatchScore != null && !TextUtils.isEmpty(mMatchScore.trim())) {
            String[] awayTeamScorePoints = mMatchScore.split(PARTS_SEPARATOR);
            for (String awayTeamScorePoint : awayTeamScorePoints) {
                result.add(awayTeamScorePoint.split(GOAL_SEPARATOR)[1]);
            }
            return result;
        }
        return Collections.emptyList();
    }

    // Returns the raw BS value. Unlike isBetActive it ignores the pre-match rule, and the update
    // methods copy BS through this getter.
    public boolean getBetIsActiveWithoutMathType() {
        return mIsBetActive;
    }

    // Builds "Home vs Away", or for a live match "Home 2:1 Away" from the derived team scores.
    // Only the middle token is colored, found with indexOf on the text built so far. A null name
    // is left out, but the spaces around the middle token are still added.
    public Spannable getJalveDorFullTeamName() {
        String vsType = "vs";
        if (isLiveNow()) {
            vsType = getHomeTeamScore() + GOAL_SEPARATOR + getAwayTeamScore();
        }
        SpannableStringBuilder teamsOrders = new SpannableStringBuilder();
        if (getHomeCompetitorName() != null) {
            teamsOrders.append(getHomeCompetitorName());
        }
        teamsOrders.append(" ")
                .append(vsType);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto the space and away name
        // appended after the span's end.
        teamsOrders.setSpan(new ForegroundColorSpan(ThemeWrapper.getSportColors().getJalveDorScoreColor()),
                teamsOrders.toString().indexOf(vsType),
                teamsOrders.toString().indexOf(vsType) + vsType.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        teamsOrders.append(" ");
        if (getAwayCompetitorName() != null) {
            teamsOrders.append(getAwayCompetitorName());
        }
        return teamsOrders;
    }

    @JsonProperty("CMNT")
    public String getComments() {
        return mComments;
    }

    @JsonProperty("CMNT")
    public void setComments(String mComments) {
        this.mComments = mComments;
        notifyPropertyChanged(44);
    }

    public int getCurrentPeriod() {
        return currentPeriod;
    }

    // Uses the same part lookup as getAwayHalfScore but without its fallback: a currentPeriod
    // below 1 or beyond the number of parts gives null. With "1:0 - 2:1" and currentPeriod 0, this
    // returns null while getAwayHalfScore returns "0".
    public String getCurrentPeriodAwayHalfScore() {
        if (mMatchScore != null) {
            String[] result = mMatchScore.split(PARTS_SEPARATOR_WITH_SPACE);
            if (result.length == 0 || currentPeriod < 1 || result.length <= (currentPeriod - 1)) {
                return null;
            }
            String[] halfScore = result[currentPeriod - 1].split(GOAL_SEPARATOR);
            if (halfScore.length > 1) {
                return halfScore[1];
            }
        }
        return null;
    }

    // Home counterpart of getCurrentPeriodAwayHalfScore: returns the text before ':' of part
    // currentPeriod - 1, or null when currentPeriod is below 1 or past the parts. A part without
    // ':' is returned whole.
    public String getCurrentPeriodHomeHalfScore() {
        if (mMatchScore != null) {
            String[] result = mMatchScore.split(PARTS_SEPARATOR_WITH_SPACE);
            if (result.length == 0 || currentPeriod < 1 || result.length <= (currentPeriod - 1)) {
                return null;
            }
            String[] halfScore = result[currentPeriod - 1].split(GOAL_SEPARATOR);
            if (halfScore.length > 0) {
                return halfScore[0];
            }
        }
        return null;
    }

    // Starts with the colored main score "home:away" from the derived team scores, and returns an
    // empty span if either score is empty. For sports in showHalfScore it then appends the current
    // period's score, and for live tennis or e-tennis the game score, each after a space. For
    // example, scores 2 and 1 with SS "1:0 - 1:1" and currentPeriod 2 give "2:1 1:1" for a
    // half-score sport.
    @NonNull
    public Spannable getFormattedScore() {
        String vsType = getHomeTeamScore() + GOAL_SEPARATOR + getAwayTeamScore();
        // The team-score getters return "0" rather than null when there is no data, so an empty
        // side comes from SAS text such as ":1", whose home part is "".
        if (TextUtils.isEmpty(getHomeTeamScore()) || TextUtils.isEmpty(getAwayTeamScore())) {
            return new SpannableString("");
        }
        SpannableStringBuilder matchScore = new SpannableStringBuilder();
        matchScore.append(vsType);
        matchScore.setSpan(new ForegroundColorSpan(ThemeWrapper.getSportColors().getScoreColor()),
                matchScore.toString().indexOf(vsType),
                matchScore.toString().indexOf(vsType) + vsType.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (showHalfScore() && getHomeHalfScore() != null && getAwayHalfScore() != null) {
            matchScore.append(" ").append(getHomeHalfScore()).append(GOAL_SEPARATOR).append(getAwayHalfScore());
        }

        // getHomeTeamGameScore returns null when GS and HS are both absent; this check leaves the
        // game part out in that case.
        if (canShowGame() && getHomeTeamGameScore() != null && getAwayTeamGameScore() != null) {
            matchScore.append(" ").append(getHomeTeamGameScore()).append(GOAL_SEPARATOR).append(getAwayTeamGameScore());
        }

        return matchScore;
    }

    public String getGameScore() {
        return mGameScore;
    }

    // The two game-score getters read this field, and this setter notifies three binding ids.
    public void setGameScore(String mGameScore) {
        this.mGameScore = mGameScore;
        notifyPropertyChanged(83);
        notifyPropertyChanged(15);
        notifyPropertyChanged(100);
    }

    // Returns the raw Boolean, which may be null; isHasScoutUrl gives the form without null.
    public Boolean getHasScoutUrl() {
        return mHasScoutUrl;
    }

    public void setHasScoutUrl(boolean hasScoutUrl) {
        this.mHasScoutUrl = hasScoutUrl;
    }

    public int getHeadToHeadId() {
        return mHeadToHeadId;
    }

    public void setHeadToHeadId(int mHeadToHeadId) {
        this.mHeadToHeadId = mHeadToHeadId;
    }

    @JsonProperty("HNM")
    public String getHomeCompetitorName() {
        return mHomeCompetitorName;
    }

    @JsonProperty("HNM")
    public void setHomeCompetitorName(String mHomeCompetitorName) {
        this.mHomeCompetitorName = mHomeCompetitorName;
        notifyPropertyChanged(97);
        notifyPropertyChanged(23);
    }

    // Home counterpart of getAwayHalfScore: takes part currentPeriod - 1 of mMatchScore split on "
    // - ", falling back to the first part for a period of 0 or below, then returns the text before
    // ':'. For example, "1:0 - 2:1" with currentPeriod 2 gives "2"; an index past the parts gives
    // null.
    public String getHomeHalfScore() {
        if (mMatchScore != null) {
            String[] result = mMatchScore.split(PARTS_SEPARATOR_WITH_SPACE);
            int requiredResultIndex = Math.max(currentPeriod - 1, 0);
            if (result.length > requiredResultIndex) {
                String[] halfScore = result[requiredResultIndex].split(GOAL_SEPARATOR);
                if (halfScore.length > 0) {
                    return halfScore[0];
                }
            }
        }
        return null;
    }

    @JsonProperty("HTCI")
    public int getHomeTeamCompetitorId() {
        return homeTeamCompetitorId;
    }

    @JsonProperty("HTCI")
    public void setHomeTeamCompetitorId(int homeTeamCompetitorId) {
        this.homeTeamCompetitorId = homeTeamCompetitorId;
    }

    // With an empty or null GS, this passes the raw HS value to tennisMaxScoreChecker; otherwise
    // it passes the text before the first ':' of GS. For example, GS "A:40" is not digits-only and
    // stays "A", while "45:30" gives "A" for tennis.
    public String getHomeTeamGameScore() {
        if (TextUtils.isEmpty(mGameScore)) {
            return tennisMaxScoreChecker(mHomeTeamScore);
        }
        String[] result = new String[0];
        if (mGameScore != null) {
            result = mGameScore.split(GOAL_SEPARATOR);
        }
        return tennisMaxScoreChecker(result[0]);
    }

    public int getHomeTeamId() {
        return mHomeTeamId;
    }

    public void setHomeTeamId(int mHomeTeamId) {
        this.mHomeTeamId = mHomeTeamId;
    }

    public String getHomeTeamLogoId() {
        return homeTeamLogoId;
    }

    // Null or empty ids are ignored and the previous id stays, matching setAwayTeamLogoId.
    public void setHomeTeamLogoId(String homeTeamLogoId) {
        if (homeTeamLogoId != null && !homeTeamLogoId.isEmpty()) {
            this.homeTeamLogoId = homeTeamLogoId;
        }
    }

    // Prefers SAS. Without '-', it returns the text before ':', so "3:2" gives "3"; with '-', it
    // returns the text before ':' in the first '-' part. Otherwise it falls back to the raw HS, or
    // "0" when that is null. The update methods copy this derived value into mHomeTeamScore.
    public String getHomeTeamScore() {
        if (!TextUtils.isEmpty(mMatchAllScore)) {
            if (mMatchAllScore.split(PARTS_SEPARATOR).length > 1) {
                return mMatchAllScore.split(PARTS_SEPARATOR)[0].split(GOAL_SEPARATOR)[0];
            }
            return mMatchAllScore.split(GOAL_SEPARATOR)[0];
        }
        return mHomeTeamScore == null ? "0" : mHomeTeamScore;
    }

    // Sets only the raw HS field; getHomeTeamScore still reads SAS first whenever SAS is present.
    public void setHomeTeamScore(String mHomeTeamScore) {
        this.mHomeTeamScore = mHomeTeamScore;
        notifyPropertyChanged(102);
        notifyPropertyChanged(23);
    }

    // Splits on a bare '-' and keeps the text before ':' of each part with its spaces, so "1:0 -
    // 2:1" gives ["1", " 2"]. Null or blank scores return an immutable empty list; otherwise the
    // result is a new mutable list.
    @NonNull
    public List<String> getHomeTimeScoreTotal() {
        List<String> result = new ArrayList<>();
        if (mMatchScore != null && !TextUtils.isEmpty(mMatchScore.trim())) {
            String[] homeTeamScorePoints = mMatchScore.split(PARTS_SEPARATOR);
            for (String awayTeamScorePoint : homeTeamScorePoints) {
                result.add(awayTeamScorePoint.split(GOAL_SEPARATOR)[0]);
            }
            return result;
        }
        return Collections.emptyList();
    }

    // Splits MI on 'x' into the two team values, so the default "4x5" gives ("4", "5"). Null,
    // blank, or text without a second part gives ("0", "0"), and any parts after the second are
    // ignored.
    public Pair<String, String> getIceHockeyDifferenceForCompetitors() {
        String differenceTeam1 = "0";
        String differenceTeam2 = "0";
        final String matchInfo = getMatchInfo();
        if (matchInfo == null || matchInfo.isBlank()) {
            return new Pair<>(differenceTeam1, differenceTeam2);
        }
        final String[] result = matchInfo.split("x");
        if (result.length < 2) {
            return new Pair<>(differenceTeam1, differenceTeam2);
        }
        differenceTeam1 = result[0];
        differenceTeam2 = result[1];
        return new Pair<>(differenceTeam1, differenceTeam2);
    }

    // Returns the first 'x' part with 'x' added back, so "4x5" gives "4x". Text that has no 'x'
    // still yields its whole value plus 'x', such as "5" giving "5x"; null or empty gives "".
    @NonNull
    public String getIceHockeyDifferenceTeam1() {
        if (mMatchInfo != null && !mMatchInfo.isEmpty()) {
            String[] result = mMatchInfo.split("x");
            if (result.length >= 1) {
                return result[0] + "x";
            }
        }
        return "";
    }

    // Returns the second 'x' part plus 'x', so "4x5" gives "5x"; without a second part the result
    // is "".
    @NonNull
    public String getIceHockeyDifferenceTeam2() {
        if (mMatchInfo != null && !mMatchInfo.isEmpty()) {
            String[] result = mMatchInfo.split("x");
            if (result.length > 1) {
                return result[1] + "x";
            }
        }
        return "";
    }

    // Works like getIceHockeyDifferenceTeam1 without adding the 'x': "4x5" gives "4".
    public String getIceHockeyTeam1PlayersCount() {
        if (mMatchInfo != null && !mMatchInfo.isEmpty()) {
            String[] result = mMatchInfo.split("x");
            if (result.length >= 1) {
                return result[0];
            }
        }
        return "";
    }

    // Works like getIceHockeyDifferenceTeam2 without adding the 'x': "4x5" gives "5", and text
    // without a second part gives "".
    public String getIceHockeyTeam2PlayersCount() {
        if (mMatchInfo != null && !mMatchInfo.isEmpty()) {
            String[] result = mMatchInfo.split("x");
            if (result.length > 1) {
                return result[1];
            }
        }
        return "";
    }

    public Market getMarket() {
        return mMarket;
    }

    public void setMarket(Market mMarket) {
        this.mMarket = mMarket;
        notifyPropertyChanged(140);
    }

    public String getMatchAllScore() {
        return mMatchAllScore;
    }

    // Both team-score getters read SAS before the raw HS and AS fields, so setting it changes what
    // they return.
    public void setMatchAllScore(String mMatchAllScore) {
        this.mMatchAllScore = mMatchAllScore;
        notifyPropertyChanged(143);
    }

    public String getMatchInfo() {
        return mMatchInfo;
    }

    public void setMatchInfo(String mMatchInfo) {
        this.mMatchInfo = mMatchInfo;
        notifyPropertyChanged(144);
    }

    public String getMatchScore() {
        return mMatchScore;
    }

    // The half-score and per-period list getters derive from this field. Ids 98 and 13 are also
    // sent by setCurrentPeriod, the other input of the half-score getters.
    public void setMatchScore(String mMatchScore) {
        this.mMatchScore = mMatchScore;
        notifyPropertyChanged(146);
        notifyPropertyChanged(81);
        notifyPropertyChanged(98);
        notifyPropertyChanged(13);
    }

    public Integer getMatchSecond() {
        return mMatchSecond;
    }

    public void setMatchSecond(Integer mMatchSecond) {
        this.mMatchSecond = mMatchSecond;
        notifyPropertyChanged(147);
    }

    public Integer getMatchTime() {
        return mMatchTime;
    }

    // A null or zero minute makes getMatchTimeForALL return "" for a live match.
    public void setMatchTime(Integer mMatchTime) {
        this.mMatchTime = mMatchTime;
        notifyPropertyChanged(149);
        notifyPropertyChanged(151);
        notifyPropertyChanged(152);
    }

    @JsonProperty("TC")
    public String getMatchTimeComment() {
        return mMatchTimeComment;
    }

    @JsonProperty("TC")
    public void setMatchTimeComment(String mMatchTimeComment) {
        this.mMatchTimeComment = mMatchTimeComment;
        notifyPropertyChanged(150);
        notifyPropertyChanged(151);
    }

    // Will-start-soon is checked before live and shows the minute offset to DTTCKS, or "" without
    // a start date. Live shows "23'", or "23:07" for volleyball-like sports once seconds are
    // positive. Other matches show their start date, or "" without one.
    @SuppressLint("DefaultLocale")
    @NonNull
    public String getMatchTimeForALL() {
        if (mIsWillStartSoon) {
            if (mStartDate > 0) {
                return DateTimeUtils.getMinuteOffset(mStartDate);
            }
            return "";
        }
        if (isLiveNow()) {
            if (mMatchTime != null && mMatchTime > 0) {
                if (mMatchSecond != null && mMatchSecond > 0 && isCurrentMatchSportIsVolleyballOrSimilarView()) {
                    return String.format("%d:%s", mMatchTime, getSecondInFormat());
                } else {
                    return String.format("%d'", mMatchTime);
                }
            }
        } else {
            if (mStartDate > 0) {
                return DateTimeUtils.formatTicksDateTime(mStartDate);
            }
        }
        return "";
    }

    // Appends added minutes to getMatchTimeForALL: "90'" with EAET 3 gives "90' +3'", and an empty
    // base gives "+3'" after trim. Zero or negative added time returns the base unchanged.
    // Locale.ENGLISH keeps the digits ASCII.
    @NonNull
    public String getMatchTimeWithAddedTime() {
        String matchTimeText = getMatchTimeForALL();
        int addedTime = getAddedTime();

        if (addedTime > 0)
            return String.format(Locale.ENGLISH, "%s +%d'", matchTimeText, addedTime).trim();

        return matchTimeText;
    }

    // Pads 1 to 9 with a leading zero, so 7 gives "07" and 45 stays "45". It unboxes mMatchSecond,
    // so it relies on the non-null check that getMatchTimeForALL makes before calling it.
    @SuppressLint("DefaultLocale")
    private String getSecondInFormat() {
        String second;
        if (mMatchSecond > 0 && mMatchSecond < 10) {
            second = String.format("0%d", mMatchSecond);
        } else {
            second = String.valueOf(mMatchSecond);
        }
        return second;
    }

    @JsonProperty("MT")
    public int getMatchType() {
        return mMatchType;
    }

    // Jackson decodes MT through this setter, so decoding also sets the live flag: 0 means
    // pre-match and not live, and any other value means live. Later setLiveNow calls can change
    // mLiveNow without touching mMatchType.
    @JsonProperty("MT")
    public void setMatchType(int mMatchType) {
        this.mMatchType = mMatchType;
        this.setLiveNow(mMatchType != 0);
        notifyPropertyChanged(153);
    }

    // Returns the raw list, without the pre-match merging that getStakes() does.
    public List<Stake> getOriginalStakes() {
        return mStakes;
    }

    @JsonProperty("PID")
    public int getParentMatchId() {
        return mParentMatchId;
    }

    @JsonProperty("PID")
    public void setParentMatchId(int mParentMatchId) {
        this.mParentMatchId = mParentMatchId;
    }

    // Boxes the int field, so the result is never null.
    @JsonProperty("PTID")
    public Integer getPartTypeId() {
        return mPartTypeId;
    }

    @JsonProperty("PTID")
    public void setPartTypeId(int mPartTypeId) {
        this.mPartTypeId = mPartTypeId;
    }

    @JsonProperty("PRID")
    public int getPeriodId() {
        return mPeriodId;
    }

    @JsonProperty("PRID")
    public void setPeriodId(int mPeriodId) {
        this.mPeriodId = mPeriodId;
    }

    @JsonProperty("PRDS")
    public List<Match> getPeriods() {
        return mPeriods;
    }

    @JsonProperty("PRDS")
    public void setPeriods(List<Match> mPeriods) {
        this.mPeriods = mPeriods;
        notifyPropertyChanged(176);
    }

    // True only when SRV equals PLAYER_1_TURN.
    public boolean getPlayer1TurnVisible() {
        return mPlayerTurn != PLAYER_NO_TURN && mPlayerTurn == PLAYER_1_TURN;
    }

    // True only when SRV equals PLAYER_2_TURN.
    public boolean getPlayer2TurnVisible() {
        return mPlayerTurn != PLAYER_NO_TURN && mPlayerTurn == PLAYER_2_TURN;
    }

    @JsonProperty("SRV")
    public int getPlayerTurn() {
        return mPlayerTurn;
    }

    // The two visibility getters read this field, and this setter notifies three binding ids.
    @JsonProperty("SRV")
    public void setPlayerTurn(int mPlayerTurn) {
        this.mPlayerTurn = mPlayerTurn;
        notifyPropertyChanged(182);
        notifyPropertyChanged(180);
        notifyPropertyChanged(181);
    }

    public Map<Integer, List<Profit>> getProfits() {
        return profits;
    }

    public void setProfits(Map<Integer, List<Profit>> profits) {
        this.profits = profits;
    }

    public String getRedCards() {
        return mRedCards;
    }

    // The red-card getters parse this field, and this setter notifies five binding ids.
    public void setRedCards(String mRedCards) {
        this.mRedCards = mRedCards;
        notifyPropertyChanged(191);
        notifyPropertyChanged(252);
        notifyPropertyChanged(254);
        notifyPropertyChanged(253);
        notifyPropertyChanged(255);
    }

    // Uses the raw HS and AS fields, not the SAS-derived getters. Integer.parseInt throws
    // NumberFormatException for null and for non-numeric text, and both cases return 0. For
    // example, "3" and "1" give 2, while "A" and "1" give 0.
    public int getScoreDiff() {
        int homeScore;
        int awayScore;
        try {
            homeScore = Integer.parseInt(mHomeTeamScore);
            awayScore = Integer.parseInt(mAwayTeamScore);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
        return homeScore - awayScore;
    }

    @JsonProperty("ScPId")
    public int getScoutProviderId() {
        return scoutProviderId;
    }

    @JsonProperty("ScPId")
    public void setScoutProviderId(int scoutProviderId) {
        this.scoutProviderId = scoutProviderId;
    }

    public int getShortId() {
        return mShortId;
    }

    public void setShortId(int mShortId) {
        this.mShortId = mShortId;
    }

    public String getShortNameHalf() {
        return mShortNameHalf;
    }

    public void setShortNameHalf(String mShortNameHalf) {
        this.mShortNameHalf = mShortNameHalf;
        notifyPropertyChanged(208);
    }

    // Looks the sport up through SocketDataManager by this match's id and returns that sport's
    // mId, or 0 when no sport is found.
    public int getSportId() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(getId());
        return sport != null ? sport.mId : 0;
    }

    public int getStakeCount() {
        return mStakesCount;
    }

    public Stake getStakeForTalsaVo() {
        return new Stake();
    }

    public int getStakeTypeId() {
        return mStakeTypeId;
    }

    public void setStakeTypeId(int mStakeTypeId) {
        this.mStakeTypeId = mStakeTypeId;
    }

    @JsonProperty("STKTPS")
    public List<StakeType> getStakeTypes() {
        return mStakeTypes;
    }

    @JsonProperty("STKTPS")
    public void setStakeTypes(List<StakeType> mStakeTypes) {
        this.mStakeTypes = mStakeTypes;
        notifyPropertyChanged(244);
    }

    // For a pre-match (MT 0), returns a new deduplicated list from getFullStakes that includes
    // margin stakes. For a live match it returns the stored list itself, which callers then share.
    @JsonProperty("STKS")
    public synchronized List<Stake> getStakes() {
        if (mMatchType == 0) {
            return getFullStakes();
        }
        return mStakes;
    }

    // Shows tennis and e-tennis values above 40 as "A"; other sports, and values up to 40, come
    // back as plain number text.
    private String tennisMaxScoreChecker(int score) {
        if (isCurrentMatchSportIsTennisOrETennis() && score > TENNIS_MAXIMUM_SHOW_SCORE) {
            return TENNIS_MAXIMUM_SCORE_VALUE;
        }
        return String.valueOf(score);
    }

    // Null, empty and non-digit text such as "A" or "15 " pass through unchanged; only digits-only
    // text is parsed.
    private String tennisMaxScoreChecker(String score) {
        if (TextUtils.isEmpty(score) || !TextUtils.isDigitsOnly(score)) {
            return score;
        }
        return tennisMaxScoreChecker(Integer.parseInt(score));
    }

    // Returns the stored list as it is, whatever the match type.
    @JsonProperty("STKS")
    public synchronized List<Stake> getStakes(int stakeTypeId) {
        return mStakes;
    }

    @JsonProperty("DTTCKS")
    public long getStartDate() {
        return mStartDate;
    }

    // updateFull calls this only while the local start date is still 0.
    @JsonProperty("DTTCKS")
    public void setStartDate(long mStartDate) {
        this.mStartDate = mStartDate;
        notifyPropertyChanged(246);
    }

    // LSRC holds "home:away" counts. This parses the part before ':', so "2:0" gives 2, and it
    // returns 0 when the field is null or empty.
    public int getTeam1RedCards() {
        if (!TextUtils.isEmpty(mRedCards)) {
            String[] redCardsArray = mRedCards.split(GOAL_SEPARATOR);
            if (redCardsArray.length > 0) {
                return Integer.parseInt(redCardsArray[0]);
            }
        }
        return 0;
    }

    // Only counts above 1 come back as text; 0 and 1 give "".
    @NonNull
    public String getTeam1RedCardsTextLive() {
        if (getTeam1RedCards() > 1) {
            return String.valueOf(getTeam1RedCards());
        } else {
            return "";
        }
    }

    // Parses the part after ':', so "2:1" gives 1; it returns 0 when LSRC is empty or has no ':'.
    public int getTeam2RedCards() {
        if (!TextUtils.isEmpty(mRedCards)) {
            String[] redCardsArray = mRedCards.split(GOAL_SEPARATOR);
            if (redCardsArray.length > 1) {
                return Integer.parseInt(redCardsArray[1]);
            }
        }
        return 0;
    }

    // Uses the same rule as getTeam1RedCardsTextLive, applied to the away count.
    @NonNull
    public String getTeam2RedCardsTextLive() {
        if (getTeam2RedCards() > 1) {
            return String.valueOf(getTeam2RedCards());
        } else {
            return "";
        }
    }

    public int getTournamentIId() {
        return tournamentIId;
    }

    public void setTournamentIId(int tournamentIId) {
        this.tournamentIId = tournamentIId;
    }

    @JsonProperty("TID")
    public String getTournamentId() {
        return mTournamentId;
    }

    @JsonProperty("TID")
    public void setTournamentId(String mTournamentId) {
        this.mTournamentId = mTournamentId;
    }

    // Returns the fixed view type 1 for every match.
    @Override
    public int getViewType() {
        return 1;
    }

    // MI defaults to "4x5", so for ice hockey or e-ice hockey this is true unless MI was set to
    // null or empty.
    public boolean hasIceHockeyData() {
        return !TextUtils.isEmpty(mMatchInfo) && (isCurrentMatchSportIceHockey() || isCurrentMatchSportEIceHockey());
    }

    public boolean isActive() {
        return mIsActive;
    }

    // A pre-match (MT 0) always counts as bet-active, whatever BS says.
    public boolean isBetActive() {
        return mIsBetActive || mMatchType == 0;
    }

    // Uses only BS, so a pre-match with BS false is blocked here while isBetActive still returns
    // true.
    public boolean isBetBlocked() {
        return !mIsBetActive;
    }

    public boolean isPellaDexExcluded() {
        return isPellaDexExcluded;
    }

    public boolean isChecked() {
        return mChecked;
    }

    // Each sport check looks the sport up again through SocketDataManager by mId and compares its
    // id; it returns false when no sport is found.
    public boolean isCurrentMatchSportEBasketball() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        return sport != null && 95 == sport.getId();
    }

    public boolean isCurrentMatchSportEIceHockey() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        return sport != null && 96 == sport.getId();
    }

    public boolean isCurrentMatchSportIceHockey() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        return sport != null && 10 == sport.getId();
    }

    public boolean isCurrentMatchSportIsBasketball() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        return sport != null && 4 == sport.getId();
    }

    // Compares against the SportType ids; tennisMaxScoreChecker and canShowGame depend on this
    // check.
    public boolean isCurrentMatchSportIsTennisOrETennis() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        return sport != null && (SportType.TENNIS.getId() == sport.getId()
                || SportType.E_TENNIS.getId() == sport.getId());
    }

    // True when the looked-up sport id appears in volleyballSimilarSportIds; false when no sport
    // is found.
    public boolean isCurrentMatchSportIsVolleyballOrSimilarView() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        for (int similarSportId : volleyballSimilarSportIds) {
            if (sport != null && similarSportId == sport.getId()) {
                return true;
            }
        }
        return false;
    }

    public boolean isExpert() {
        return mIsExpert;
    }

    public void setExpert(boolean mIsExpert) {
        this.mIsExpert = mIsExpert;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public void setFavorite(boolean mIsFavorite) {
        this.mIsFavorite = mIsFavorite;
        notifyPropertyChanged(79);
    }

    // True only for live matches whose sport id is 1 or 8392736; isMatchScoreChanged builds on
    // this check.
    public boolean isHandicapLineAfterGoal() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        return sport != null &&
                (sport.getId() == 1 || sport.getId() == 8392736)
                && isLiveNow();
    }

    @JsonProperty("HLTV")
    public boolean isHasLiveTv() {
        return mHasLiveTv;
    }

    public void setHasLiveTv(boolean mHasLiveTv) {
        this.mHasLiveTv = mHasLiveTv;
        notifyPropertyChanged(89);
    }

    public boolean isHasScoutUrl() {
        return mHasScoutUrl != null && mHasScoutUrl;
    }

    public boolean isLiveNow() {
        return mLiveNow;
    }

    // Updates the field, isLiveNowObserver and binding id 136 together. setMatchType calls this
    // method, so a later setMatchType overrides a value set here.
    public void setLiveNow(boolean mLiveNow) {
        this.mLiveNow = mLiveNow;
        isLiveNowObserver.set(mLiveNow);
        notifyPropertyChanged(136);
    }

    // Compares the raw HS and AS with another match only when isHandicapLineAfterGoal is true; for
    // other sports or non-live matches it returns false without comparing.
    public boolean isMatchScoreChanged(Match match) {
        return isHandicapLineAfterGoal() && (!mHomeTeamScore.equals(match.mHomeTeamScore) || !mAwayTeamScore.equals(match.mAwayTeamScore));
    }

    public boolean isOutRight() {
        return outRight;
    }

    public void setOutRight(boolean outRight) {
        this.outRight = outRight;
    }

    // A nonzero parent id marks this object as a period of another match.
    public boolean isPeriod() {
        return mParentMatchId != 0;
    }

    public boolean isPreMatch() {
        return mMatchType == 0;
    }

    public boolean isTournamentBet() {
        return mTournamentBet;
    }

    public void setTournamentBet(boolean mTournamentBet) {
        this.mTournamentBet = mTournamentBet;
    }

    public boolean isTournamentError() {
        return !isTournamentBet();
    }

    public boolean isWillStartSoon() {
        return mIsWillStartSoon;
    }

    // Unlike most setters here, this sends no change notification.
    public void setWillStartSoon(boolean mIsWillStartSoon) {
        this.mIsWillStartSoon = mIsWillStartSoon;
    }

    // Stops at zero, so this method never takes the count below 0; setStakesCount sends the
    // notification.
    public void minusStakeCount() {
        if (mStakesCount == 0) {
            return;
        }
        --mStakesCount;
        setStakesCount(mStakesCount);
    }

    // Uses postValue, so it can be called from any thread.
    public void needStakesUpdate(boolean live) {
        stakesUpdate.postValue(live);
    }

    // Increments first, then stores and notifies through setStakesCount; there is no upper bound.
    public void plusStakeCount() {
        setStakesCount(++mStakesCount);
    }

    // Sends no change notification.
    public void setActive(boolean mIsActive) {
        this.mIsActive = mIsActive;
    }

    // Keeps betBlockedObservable as the inverse of the flag and notifies two binding ids.
    public void setBetActive(boolean mIsBetActive) {
        this.mIsBetActive = mIsBetActive;
        betBlockedObservable.set(!mIsBetActive);
        notifyPropertyChanged(21);
        notifyPropertyChanged(22);
    }

    public void setPellaDexExcluded(boolean isPellaDexExcluded) {
        this.isPellaDexExcluded = isPellaDexExcluded;
    }

    public void setChecked(boolean mChecked) {
        this.mChecked = mChecked;
        notifyPropertyChanged(36);
    }

    // Also updates currentPeriodObservable. Changing the period changes which part of mMatchScore
    // the half-score getters read.
    public void setCurrentPeriod(int currentPeriod) {
        this.currentPeriod = currentPeriod;
        currentPeriodObservable.set(currentPeriod);
        notifyPropertyChanged(54);
        notifyPropertyChanged(98);
        notifyPropertyChanged(13);
    }

    public void setStakesCount(int stakesCount) {
        this.mStakesCount = stakesCount;
        notifyPropertyChanged(235);
    }

    // Synchronized with getStakes; it stores the reference it is given and notifies id 245.
    @JsonProperty("STKS")
    public synchronized void setStakes(List<Stake> mStakes) {
        this.mStakes = mStakes;
        notifyPropertyChanged(245);
    }

    // Set.add returns false for an id already seen, so each id enters the list once, in first-seen
    // order; null stakes are skipped.
    private void addStakeIfNonExist(List<Stake> stakes, Set<Long> stakesIdSet, Stake stake) {
        if (stake != null && stakesIdSet.add(stake.getId())) {
            stakes.add(stake);
        }
    }

    // True only for live tennis or e-tennis; getFormattedScore uses it to decide whether to append
    // the game score.
    public boolean canShowGame() {
        return !isPreMatch() && isCurrentMatchSportIsTennisOrETennis();
    }

    // Posts a fresh MatchWrapper each time, so observers receive a new value even though it wraps
    // the same match.
    private void needMatchUpdate() {
        matchUpdateObservable.postValue(new MatchWrapper(this));
    }

    // Builds a flat list of each stake followed by its margin stake, dropping repeated ids. For
    // example, stakes [A(id 1, margin B id 2), B(id 2)] give [A, B]. Null or empty input returns
    // an immutable empty list.
    private List<Stake> getFullStakes() {
        if (mStakes == null || mStakes.isEmpty()) {
            return Collections.emptyList();
        }

        List<Stake> stakeList = new ArrayList<>();
        //Use for check not duplicative Id
        Set<Long> stakesIdSet = new HashSet<>();

        for (Stake stake : mStakes) {
            addStakeIfNonExist(stakeList, stakesIdSet, stake);
            addStakeIfNonExist(stakeList, stakesIdSet, stake.getMarginStake());
        }
        return stakeList;
    }

    // Requires super.equals to hold and the ids to match; any object that is not a Match is
    // unequal.
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o instanceof Match) {
            Match match = (Match) o;
            if (super.equals(o)) {
                if (mId == match.getId()) {
                    result = true;
                }
            }
        }

        return result;
    }

    // Subtracts this order from the other's, so higher getOrder values sort first; for example,
    // orders 5 and 2 put 5 first.
    @Override
    public int compareTo(Object o) {
        return ((Match) o).getOrder() - this.getOrder();
    }

    // True when the looked-up sport id is in showHalfScore; false when no sport is found.
    public boolean showHalfScore() {
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(mId);
        for (int halfScoreSportId : showHalfScore) {
            if (sport != null && halfScoreSportId == sport.getId()) {
                return true;
            }
        }

        return false;
    }

    // Copies the fields that change during play: active and bet state, scores, time, period,
    // cards, game score, serve, time comment, and a few ids and logos. It leaves names, start
    // date, match type, live flag, stakes and stake types alone. Scores come through the derived
    // getters, so HS and AS here take the source's SAS-based values.
    public synchronized void update(@NonNull Match match) {
        setActive(match.isActive());
        // Copies raw BS rather than isBetActive, so the pre-match rule does not turn into an
        // active bet flag here.
        setBetActive(match.getBetIsActiveWithoutMathType());
        setHomeTeamScore(match.getHomeTeamScore());
        setAwayTeamScore(match.getAwayTeamScore());
        setMatchTime(match.getMatchTime());
        setMatchSecond(match.getMatchSecond());
        setMatchScore(match.getMatchScore());
        setMatchAllScore(match.getMatchAllScore());
        setGameScore(match.getGameScore());
        setPlayerTurn(match.getPlayerTurn());
        setMatchTimeComment(match.getMatchTimeComment());
        setWillStartSoon(match.isWillStartSoon());
        setHeadToHeadId(match.getHeadToHeadId());
        setCurrentPeriod(match.getCurrentPeriod());
        setRedCards(match.getRedCards());
        setAddedTime(match.getAddedTime());
        setMatchInfo(match.getMatchInfo());
        setShortNameHalf(match.getShortNameHalf());
        setOutRight(match.isOutRight());
        // Reads the source's field directly, the same value that getStakeCount returns.
        setStakesCount(match.mStakesCount);
        setHomeTeamLogoId(match.getHomeTeamLogoId());
        setAwayTeamLogoId(match.getAwayTeamLogoId());
        setScoutProviderId(match.getScoutProviderId());
        needMatchUpdate();
    }

    // Copies almost everything, including id, parent id, order, match type and stakes, then posts
    // matchUpdateObservable. It skips comments, head-to-head id and stake types.
    public synchronized void updateForResult(@NonNull Match match) {
        setActive(match.isActive());
        setBetActive(match.getBetIsActiveWithoutMathType());
        setHomeTeamScore(match.getHomeTeamScore());
        setAwayTeamScore(match.getAwayTeamScore());
        setMatchTime(match.getMatchTime());
        setMatchSecond(match.getMatchSecond());
        setMatchScore(match.getMatchScore());
        setMatchAllScore(match.getMatchAllScore());
        setGameScore(match.getGameScore());
        setStartDate(match.getStartDate());
        setPlayerTurn(match.getPlayerTurn());
        setMatchTimeComment(match.getMatchTimeComment());
        setHomeCompetitorName(match.getHomeCompetitorName());
        setAwayCompetitorName(match.getAwayCompetitorName());
        setStakesCount(match.getStakeCount());
        // Replaces the id as well, which changes what equals and the sport lookups by mId see
        // afterwards.
        setId(match.getId());
        setParentMatchId(match.getParentMatchId());
        // A null HSU on the source becomes false here.
        setHasScoutUrl(match.isHasScoutUrl());
        setHasLiveTv(match.isHasLiveTv());
        setOutRight(match.isOutRight());
        setMatchType(match.getMatchType());
        setStakeTypeId(match.getStakeTypeId());
        // match.getStakes() follows the source's match type, so a pre-match source hands over a
        // merged list from getFullStakes rather than its raw list.
        setStakes(match.getStakes());
        setTournamentId(match.getTournamentId());
        setOrder(match.getOrder());
        setWillStartSoon(match.isWillStartSoon());
        setCurrentPeriod(match.getCurrentPeriod());
        setRedCards(match.getRedCards());
        setAddedTime(match.getAddedTime());
        setMatchInfo(match.getMatchInfo());
        setAwayTeamId(match.getAwayTeamId());
        setHomeTeamId(match.getHomeTeamId());
        setShortNameHalf(match.getShortNameHalf());
        setPellaDexExcluded(match.isPellaDexExcluded());
        setHomeTeamCompetitorId(match.getHomeTeamCompetitorId());
        setAwayTeamCompetitorId(match.getAwayTeamCompetitorId());
        setHomeTeamLogoId(match.getHomeTeamLogoId());
        setAwayTeamLogoId(match.getAwayTeamLogoId());
        setScoutProviderId(match.getScoutProviderId());
        needMatchUpdate();
    }

    // Copies names, comments and stake types along with the live data, but not id, order, stakes
    // or parent id, then posts matchUpdateObservable.
    public synchronized void updateFull(@NonNull Match match) {
        setActive(match.isActive());
        // setMatchType further down overwrites this live flag, so the final value follows the
        // source's MT.
        setLiveNow(match.isLiveNow());
        setBetActive(match.getBetIsActiveWithoutMathType());
        setHomeTeamScore(match.getHomeTeamScore());
        setAwayTeamScore(match.getAwayTeamScore());
        setMatchTime(match.getMatchTime());
        setMatchSecond(match.getMatchSecond());
        setMatchScore(match.getMatchScore());
        setMatchAllScore(match.getMatchAllScore());
        setGameScore(match.getGameScore());
        // Keeps an existing start date; the source's date is used only while the local one is 0.
        if (mStartDate == 0) {
            setStartDate(match.getStartDate());
        }
        setPlayerTurn(match.getPlayerTurn());
        setMatchTimeComment(match.getMatchTimeComment());
        setHomeCompetitorName(match.getHomeCompetitorName());
        setAwayCompetitorName(match.getAwayCompetitorName());
        setStakesCount(match.getStakeCount());
        setWillStartSoon(match.isWillStartSoon());
        setComments(match.getComments());
        setHeadToHeadId(match.getHeadToHeadId());
        setCurrentPeriod(match.getCurrentPeriod());
        setRedCards(match.getRedCards());
        setAddedTime(match.getAddedTime());
        setMatchInfo(match.getMatchInfo());
        setAwayTeamId(match.getAwayTeamId());
        setHomeTeamId(match.getHomeTeamId());
        setMatchType(match.getMatchType());
        setShortNameHalf(match.getShortNameHalf());
        setOutRight(match.isOutRight());
        setHomeTeamCompetitorId(match.getHomeTeamCompetitorId());
        setAwayTeamCompetitorId(match.getAwayTeamCompetitorId());
        setHomeTeamLogoId(match.getHomeTeamLogoId());
        setAwayTeamLogoId(match.getAwayTeamLogoId());
        setScoutProviderId(match.getScoutProviderId());
        setStakeTypes(match.getStakeTypes());
        needMatchUpdate();
    }
}
