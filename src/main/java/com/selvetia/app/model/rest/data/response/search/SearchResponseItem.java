/*
 * One match found by search, mapped by Jackson from short JSON keys onto its fields: id, the two
 * teams' names and scores, start time, head-to-head id and the stake lists. Jackson reads the
 * annotated fields directly, so the accessor names don't need to match the keys. The head-to-head
 * getter is getmeadToHeadId while its setter is setHeadToHeadId. Unknown keys are ignored.
 */
package com.selvetia.app.model.rest.data.response.search;

import com.selvetia.app.model.rest.data.response.home.StakeTypesItem;
import com.selvetia.app.model.rest.data.response.home.StakesItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class SearchResponseItem {

    @JsonProperty("Id")
    private int mId;

    /**
     * The int fields stay 0 when their key is missing, so a score of 0 cannot be told apart from
     * an absent one.
     */
    @JsonProperty("HS")
    private int mHomeTeamScore;

    @JsonProperty("AS")
    private int mAwayTeamScore;

    @JsonProperty("HT")
    private String mHomeTeamName;

    @JsonProperty("AT")
    private String mAwayTeamName;


    /**
     * Boxed, so a missing TS leaves null instead of 0; callers that unbox it must check first.
     */
    @JsonProperty("TS")
    private Long mStartDate;

    /**
     * Both stake lists stay null when their key is absent from the JSON.
     */
    @JsonProperty("Stakes")
    private List<StakesItem> mStakesItems;

    @JsonProperty("StakeTypes")
    private List<StakeTypesItem> stakeTypes;

    @JsonProperty("H2HId")
    private int mHeadToHeadId;

    public String getAwayTeamName() {
        return mAwayTeamName;
    }

    public int getAwayTeamScore() {
        return mAwayTeamScore;
    }

    public String getHomeTeamName() {
        return mHomeTeamName;
    }

    public int getHomeTeamScore() {
        return mHomeTeamScore;
    }

    public int getId() {
        return mId;
    }

    public List<StakeTypesItem> getStakeTypes() {
        return stakeTypes;
    }

    public List<StakesItem> getStakesItems() {
        return mStakesItems;
    }

    public Long getStartDate() {
        return mStartDate;
    }

    public int getmeadToHeadId() {
        return mHeadToHeadId;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.mAwayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.mAwayTeamScore = awayTeamScore;
    }

    public void setHeadToHeadId(int headToHeadId) {
        this.mHeadToHeadId = headToHeadId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.mHomeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.mHomeTeamScore = homeTeamScore;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setStakeTypes(List<StakeTypesItem> stakeTypes) {
        this.stakeTypes = stakeTypes;
    }

    public void setStakesItems(List<StakesItem> stakesItems) {
        this.mStakesItems = stakesItems;
    }

    public void setStartDate(Long startDate) {
        this.mStartDate = startDate;
    }
}
