/*
 * Describes one home-screen event: the two team names, an id, its start time and the stake types
 * offered, all read by Jackson from short keys.
 */
package com.selvetia.app.model.rest.data.response.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class HomeEvent {

    /**
     * The away team name has no setter, so only Jackson, writing the annotated field, fills it.
     */
    @JsonProperty("AT")
    private String mAwayTeamName;
    @JsonProperty("HT")
    private String mHomeTeamName;
    @JsonProperty("Id")
    private int mId;
    @JsonProperty("StakeTypes")
    private List<StakeTypesItem> mStakeTypes;
    /**
     * A boxed Long, so a missing "TS" key leaves null, and getStartDate passes that null through.
     */
    @JsonProperty("TS")
    private Long mStartDate;

    public String getAwayTeamName() {
        return mAwayTeamName;
    }

    public String getHomeTeamName() {
        return mHomeTeamName;
    }

    public int getId() {
        return mId;
    }

    /**
     * Returns the list held in the field, not a copy, so changes made through it affect this
     * event.
     */
    public List<StakeTypesItem> getStakeTypes() {
        return mStakeTypes;
    }

    public Long getStartDate() {
        return mStartDate;
    }

    public void setHomeTeamName(String mHomeTeamName) {
        this.mHomeTeamName = mHomeTeamName;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public void setStakeTypes(List<StakeTypesItem> mStakeTypes) {
        this.mStakeTypes = mStakeTypes;
    }

    public void setStartDate(Long startDate) {
        this.mStartDate = startDate;
    }

}
