/*
 * A super-tip match from a REST response, with methods that turn it into the websocket-side Match,
 * Sport, Market and Tournament models. asMatch parses the string start date through
 * startDateAsDate, copies the ids and names, marks the match as not live and attaches stakes built
 * from the first stake type only. asMarket likewise uses only that first type. Both methods expect
 * stakeTypes to be non-null.
 */
package com.selvetia.app.model.rest.data.response.supertip;

import androidx.annotation.NonNull;

import com.selvetia.app.model.websocket.data.response.Market;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SuperTipMatch {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("SN")
    private String sportName;
    @JsonProperty("SId")
    private int sportId;
    @JsonProperty("CN")
    private String tournamentName;
    @JsonProperty("CId")
    private int tournamentId;
    @JsonProperty("HT")
    private String homeTeamName;
    @JsonProperty("AT")
    private String awayTeamName;
    @JsonProperty("D")
    private String startDate;
    @JsonProperty("H2HId")
    private int headToHeadId;
    @JsonProperty("OC")
    private int stakesCount;
    @JsonProperty("StakeTypes")
    private List<SuperTipStakeType> stakeTypes;
    /**
     * Free-text comment that asMatch hands to the Match as its match-time comment.
     */
    @JsonProperty("C")
    private String mComment;
    /**
     * Match time and match type are set to 0 and live-now to false for every match built this way,
     * whatever the JSON held. Example for the start date: a timestamp at the epoch with a +00:00
     * offset parses to 0 ms. The shift makes that 14,400,000, and scaling gives 144,000,000,000.
     */
    @NonNull
    public Match asMatch(List<Integer> superTips) {
        Match match = new Match();
        match.setId(id);
        // milliseconds shifted by four hours, then scaled to 100-ns ticks
        match.setStartDate((startDateAsDate().getTime() + 14400000L)  * 10000L);
        match.setMatchTime(0);
        match.setHomeCompetitorName(homeTeamName);
        match.setAwayCompetitorName(awayTeamName);
        match.setHeadToHeadId(headToHeadId);
        match.setMatchType(0);
        match.setStakesCount(stakesCount);
        match.setLiveNow(false);
        match.setMatchTimeComment(mComment);

        // Only the first stake type's stakes go onto the match, each tagged with this match's id;
        // with an empty list the match keeps the stakes a new Match starts with.
        if (!stakeTypes.isEmpty()) {
            match.setStakes(stakeTypes.get(0).getOriginalStakes(id));
        }

        return match;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getHeadToHeadId() {
        return headToHeadId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getId() {
        return id;
    }

    public int getSportId() {
        return sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public List<SuperTipStakeType> getStakeTypes() {
        return stakeTypes;
    }

    public int getStakesCount() {
        return stakesCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHeadToHeadId(int headToHeadId) {
        this.headToHeadId = headToHeadId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public void setStakesCount(int stakesCount) {
        this.stakesCount = stakesCount;
    }

    public void setStakeTypes(List<SuperTipStakeType> stakeTypes) {
        this.stakeTypes = stakeTypes;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    /**
     * Sets only the sport's id and name.
     */
    public Sport asSport() {

        Sport sport = new Sport();
        sport.setId(sportId);
        sport.setName(sportName);
        return sport;
    }

    /**
     * Returns null when there are no stake types, so callers must handle a missing market.
     */
    public Market asMarket() {
        if(stakeTypes.isEmpty())
            return null;

        return stakeTypes.get(0).asMarket();
    }

    /**
     * Carries only the tournament name; tournamentId is not copied.
     */
    public Tournament asTournament() {

        Tournament tournament = new Tournament();
        tournament.setName(tournamentName);
        return tournament;
    }

    /**
     * Builds a fresh formatter on each call, so no instance is shared between threads; Locale.US
     * keeps parsing independent of the device locale. The pattern accepts a numeric or Z offset. A
     * string that fails to parse yields the current time instead of an error, and asMatch then
     * converts that time as if it were the real start.
     */
    public Date startDateAsDate() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(startDate);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
