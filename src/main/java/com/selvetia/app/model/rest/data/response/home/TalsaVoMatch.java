/*
 * Holds one match from a talsavo: its teams, sport, championship, timing, live and betting flags,
 * and the list of stakes picked for it. Jackson fills every field from short keys. getPeriodName
 * is the one getter that changes what it returns. Primitive fields read 0 or false when their key
 * is missing.
 */
package com.selvetia.app.model.rest.data.response.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One event inside a talsavo. JSON keys are short codes. Several fields have no setter and are
 * filled only by Jackson through the annotated fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TalsaVoMatch {

    /**
     * A boxed Long, so an absent "TS" stays null; the "D" key fills the separate date string.
     */
    @JsonProperty("TS")
    private Long startDate;

    @JsonProperty("IsL")
    private boolean isLive;

    @JsonProperty("D")
    private String date;

    @JsonProperty("N")
    private String name;

    @JsonProperty("HT")
    private String homeTeamName;

    @JsonProperty("AT")
    private String awayTeamName;

    @JsonProperty("PN")
    private String periodName;

    @JsonProperty("BC")
    private int betCount;

    @JsonProperty("CId")
    private int cId;

    @JsonProperty("SN")
    private String sportName;

    @JsonProperty("SId")
    private int sportId;

    /**
     * "BS" maps to betActive, which isBetActive reads; it is false when the key is missing.
     */
    @JsonProperty("BS")
    private boolean betActive;

    /**
     * The key "EN" is bound to this field, which getPrentMatchId exposes.
     */
    @JsonProperty("EN")
    private int prentMatchId;

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Stakes")
    private List<ExpertStakeItem> stake;

    public boolean isLive() {
        return isLive;
    }

    public boolean isBetActive() {
        return betActive;
    }

    public int getcId() {
        return cId;
    }

    public int getBetCount() {
        return betCount;
    }

    public int getId() {
        return id;
    }

    public int getPrentMatchId() {
        return prentMatchId;
    }

    public int getSportId() {
        return sportId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getDate() {
        return date;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getName() {
        return name;
    }

    /**
     * Never returns null: a null or an empty period name both come back as "". For example, null
     * gives "", while "1st half" is returned unchanged.
     */
    public String getPeriodName() {
        if (periodName != null && !periodName.isEmpty()) {
            return periodName;
        } else {
            return "";
        }
    }

    public String getSportName() {
        return sportName;
    }

    /**
     * Returns the stake list held in the field; it is null when "Stakes" was absent.
     */
    public List<ExpertStakeItem> getStake() {
        return stake;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public void setStake(List<ExpertStakeItem> stake) {
        this.stake = stake;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }
}
