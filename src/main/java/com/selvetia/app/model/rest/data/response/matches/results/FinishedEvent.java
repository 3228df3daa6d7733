/*
 * Describes one finished match as Jackson reads it from short JSON keys: team names and scores,
 * sport, tournament, country and feed ids, status flags and a list of EventStake entries. It sits
 * inside ChampionshipEvent, which sits inside ChampionshipResult. As a BaseData subclass it
 * reports the fixed view type 8 for every instance. The last-event flag has no JSON key of its own
 * and is set through its setter. Getters return stored values unchanged; only the stake list
 * getter substitutes a value.
 */
package com.selvetia.app.model.rest.data.response.matches.results;

import androidx.annotation.NonNull;

import com.selvetia.app.model.websocket.data.response.BaseData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class FinishedEvent extends BaseData {
    /**
     * Ids such as "CId" and "RId" are primitive ints, so an absent key leaves 0 and cannot be told
     * apart from an id of 0.
     */
    @JsonProperty("CId")
    private int mChampionshipId;
    @JsonProperty("RId")
    private int mCountryId;
    @JsonProperty("CC")
    private String mEventChampionshipComment;
    /**
     * Event id is an int here, while EventStake keeps its "Id" as a long.
     */
    @JsonProperty("Id")
    private int mEventID;
    @JsonProperty("N")
    private String mEventName;
    @JsonProperty("EN")
    private int mEventNumber;
    @JsonProperty("EPTId")
    private int mEventPartTypeID;
    @JsonProperty("PN")
    private String mEventPeriodName;
    @JsonProperty("Priority")
    private int mEventPriority;
    /**
     * Scores ("S", "GS", "SS", "AS", "HS") are kept as the strings received and never parsed, so
     * whatever format the feed sends passes through unchanged.
     */
    @JsonProperty("S")
    private String mEventScore;
    /**
     * May still be null after reading when "Stakes" is absent; read it through getEventStakes
     * rather than the field.
     */
    @JsonProperty("Stakes")
    private ArrayList<EventStake> mEventStakes;
    @JsonProperty("ES")
    private String mEventStatus;
    /**
     * "StakeTypes" is a single string, not a list, and nothing here splits it.
     */
    @JsonProperty("StakeTypes")
    private String mEventsStakeTypes;
    @JsonProperty("ScId")
    private int mFeedEventId;
    @JsonProperty("ScN")
    private int mFeedShortId;
    @JsonProperty("Srv")
    private int mFeedingTeam;
    /**
     * "D" is a date-time string kept as is; nothing in this class parses it into a date.
     */
    @JsonProperty("D")
    private String mFullEventDatetime;
    @JsonProperty("GS")
    private String mGameScore;
    @JsonProperty("H2HId")
    private int mHeadToHeadId;
    @JsonProperty("C")
    private String mLiveEventComment;
    @JsonProperty("LSId")
    private int mLiveShortId;
    @JsonProperty("McId")
    private int mMatchCenterEventId;
    @JsonProperty("ScPId")
    private int mMatchFeedProviderId;
    @JsonProperty("OC")
    private int mOddsCount;
    @JsonProperty("P")
    private int mOddsPeriod;
    @JsonProperty("SId")
    private int mParentSportId;
    @JsonProperty("SN")
    private String mParentSportName;
    @JsonProperty("CN")
    private String mParentTournamentName;
    @JsonProperty("PT")
    private int mPassedEventTime;
    /**
     * "SS" is a string score here, whereas in EventStake the same key is a boolean flag.
     */
    @JsonProperty("SS")
    private String mSetScore;
    @JsonProperty("AT")
    private String mTeamAwayName;
    @JsonProperty("AS")
    private String mTeamAwayScore;
    @JsonProperty("HT")
    private String mTeamHomeName;
    @JsonProperty("HS")
    private String mTeamHomeScore;
    /**
     * Boolean flags from "IsA" onward default to false when their key is missing, and the NON_NULL
     * rule never drops them on output since primitives are never null.
     */
    @JsonProperty("IsA")
    private boolean mIsEventActive;
    @JsonProperty("IsInL")
    private boolean mIsEventLiveAndStartTime;
    @JsonProperty("IsLS")
    private boolean mIsLiveStreamExists;
    @JsonProperty("IsLI")
    private boolean mIsLiveInfoExists;
    @JsonProperty("IsOne")
    private boolean mIsOneEventGame;
    @JsonProperty("BS")
    private boolean mBetStatus;

    private boolean isLastEvent = false;

    public int getChampionshipId() {
        return mChampionshipId;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public String getEventChampionshipComment() {
        return mEventChampionshipComment;
    }

    public int getEventID() {
        return mEventID;
    }

    public String getEventName() {
        return mEventName;
    }

    public int getEventNumber() {
        return mEventNumber;
    }

    public int getEventPartTypeID() {
        return mEventPartTypeID;
    }

    public String getEventPeriodName() {
        return mEventPeriodName;
    }

    public int getEventPriority() {
        return mEventPriority;
    }

    public String getEventScore() {
        return mEventScore;
    }

    /**
     * Never null: with no "Stakes" list a new empty list is returned on each call and not kept, so
     * adding to it changes nothing; store a list with setEventStakes first.
     */
    @NonNull
    public ArrayList<EventStake> getEventStakes() {
        return mEventStakes == null ? new ArrayList<>() : mEventStakes;
    }

    public String getEventStatus() {
        return mEventStatus;
    }

    public String getEventsStakeTypes() {
        return mEventsStakeTypes;
    }

    public int getFeedEventId() {
        return mFeedEventId;
    }

    public int getFeedShortId() {
        return mFeedShortId;
    }

    public int getFeedingTeam() {
        return mFeedingTeam;
    }

    public String getFullEventDatetime() {
        return mFullEventDatetime;
    }

    public String getGameScore() {
        return mGameScore;
    }

    public int getHeadToHeadId() {
        return mHeadToHeadId;
    }

    public String getLiveEventComment() {
        return mLiveEventComment;
    }

    public int getLiveShortId() {
        return mLiveShortId;
    }

    public int getMatchCenterEventId() {
        return mMatchCenterEventId;
    }

    public int getMatchFeedProviderId() {
        return mMatchFeedProviderId;
    }

    public int getOddsCount() {
        return mOddsCount;
    }

    public int getOddsPeriod() {
        return mOddsPeriod;
    }

    public int getParentSportId() {
        return mParentSportId;
    }

    public String getParentSportName() {
        return mParentSportName;
    }

    public String getParentTournamentName() {
        return mParentTournamentName;
    }

    public int getPassedEventTime() {
        return mPassedEventTime;
    }

    public String getSetScore() {
        return mSetScore;
    }

    public String getTeamAwayName() {
        return mTeamAwayName;
    }

    public String getTeamAwayScore() {
        return mTeamAwayScore;
    }

    public String getTeamHomeName() {
        return mTeamHomeName;
    }

    public String getTeamHomeScore() {
        return mTeamHomeScore;
    }

    public boolean isEventActive() {
        return mIsEventActive;
    }

    public boolean isEventLiveAndStartTime() {
        return mIsEventLiveAndStartTime;
    }

    public boolean isLiveStreamExists() {
        return mIsLiveStreamExists;
    }

    public boolean isLiveInfoExists() {
        return mIsLiveInfoExists;
    }

    public boolean isOneEventGame() {
        return mIsOneEventGame;
    }

    public boolean isBetStatus() {
        return mBetStatus;
    }

    public boolean isLastEvent() {
        return isLastEvent;
    }

    public void setChampionshipId(int championshipId) {
        mChampionshipId = championshipId;
    }

    public void setCountryId(int countryId) {
        mCountryId = countryId;
    }

    public void setEventChampionshipComment(String eventChampionshipComment) {
        mEventChampionshipComment = eventChampionshipComment;
    }

    public void setEventID(int eventID) {
        mEventID = eventID;
    }

    public void setEventName(String eventName) {
        mEventName = eventName;
    }

    public void setEventNumber(int eventNumber) {
        mEventNumber = eventNumber;
    }

    public void setEventPartTypeID(int eventPartTypeID) {
        mEventPartTypeID = eventPartTypeID;
    }

    public void setEventPeriodName(String eventPeriodName) {
        mEventPeriodName = eventPeriodName;
    }

    public void setEventPriority(int eventPriority) {
        mEventPriority = eventPriority;
    }

    public void setEventScore(String eventScore) {
        mEventScore = eventScore;
    }

    public void setEventStakes(ArrayList<EventStake> eventStakes) {
        mEventStakes = eventStakes;
    }

    public void setEventStatus(String eventStatus) {
        mEventStatus = eventStatus;
    }

    public void setEventsStakeTypes(String eventsStakeTypes) {
        mEventsStakeTypes = eventsStakeTypes;
    }

    public void setFeedEventId(int feedEventId) {
        mFeedEventId = feedEventId;
    }

    public void setFeedShortId(int feedShortId) {
        mFeedShortId = feedShortId;
    }

    public void setFeedingTeam(int feedingTeam) {
        mFeedingTeam = feedingTeam;
    }

    public void setFullEventDatetime(String fullEventDatetime) {
        mFullEventDatetime = fullEventDatetime;
    }

    public void setGameScore(String gameScore) {
        mGameScore = gameScore;
    }

    public void setHeadToHeadId(int headToHeadId) {
        mHeadToHeadId = headToHeadId;
    }

    public void setLiveEventComment(String liveEventComment) {
        mLiveEventComment = liveEventComment;
    }

    public void setLiveShortId(int liveShortId) {
        mLiveShortId = liveShortId;
    }

    public void setMatchCenterEventId(int matchCenterEventId) {
        mMatchCenterEventId = matchCenterEventId;
    }

    public void setMatchFeedProviderId(int matchFeedProviderId) {
        mMatchFeedProviderId = matchFeedProviderId;
    }

    public void setOddsCount(int oddsCount) {
        mOddsCount = oddsCount;
    }

    public void setOddsPeriod(int oddsPeriod) {
        mOddsPeriod = oddsPeriod;
    }

    public void setParentSportId(int parentSportId) {
        mParentSportId = parentSportId;
    }

    public void setParentSportName(String parentSportName) {
        mParentSportName = parentSportName;
    }

    public void setParentTournamentName(String parentTournamentName) {
        mParentTournamentName = parentTournamentName;
    }

    public void setPassedEventTime(int passedEventTime) {
        mPassedEventTime = passedEventTime;
    }

    public void setSetScore(String setScore) {
        mSetScore = setScore;
    }

    public void setTeamAwayName(String teamAwayName) {
        mTeamAwayName = teamAwayName;
    }

    public void setTeamAwayScore(String teamAwayScore) {
        mTeamAwayScore = teamAwayScore;
    }

    public void setTeamHomeName(String teamHomeName) {
        mTeamHomeName = teamHomeName;
    }

    public void setTeamHomeScore(String teamHomeScore) {
        mTeamHomeScore = teamHomeScore;
    }

    public void setEventActive(boolean eventActive) {
        mIsEventActive = eventActive;
    }

    public void setEventLiveAndStartTime(boolean eventLiveAndStartTime) {
        mIsEventLiveAndStartTime = eventLiveAndStartTime;
    }

    public void setLiveStreamExists(boolean liveStreamExists) {
        mIsLiveStreamExists = liveStreamExists;
    }

    public void setLiveInfoExists(boolean liveInfoExists) {
        mIsLiveInfoExists = liveInfoExists;
    }

    public void setOneEventGame(boolean oneEventGame) {
        mIsOneEventGame = oneEventGame;
    }

    public void setBetStatus(boolean betStatus) {
        mBetStatus = betStatus;
    }

    /**
     * Only writer of the last-event flag; nothing in this class sets it on its own.
     */
    public void setLastEvent(boolean lastEvent) {
        isLastEvent = lastEvent;
    }

    /**
     * Returns the constant 8 regardless of state, so every FinishedEvent shares one view type.
     */
    @Override
    public int getViewType() {
        return 8;
    }
}
