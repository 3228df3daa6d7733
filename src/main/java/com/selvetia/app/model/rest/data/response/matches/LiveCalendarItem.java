/*
 * Describes one scheduled live event: home and away team names, sport id and name, championship
 * name, start date string, a betting flag and a list of TV names. Jackson fills it from short JSON
 * keys, and the C key is routed through TvNameDeserializer to produce the list of strings.
 * Extending BaseObservable makes it usable as a data-binding source. The setters here send no
 * change notifications, so updating a value through them does not by itself refresh a bound view.
 */
package com.selvetia.app.model.rest.data.response.matches;

import com.selvetia.app.model.deserializer.TvNameDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import androidx.databinding.BaseObservable;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LiveCalendarItem extends BaseObservable {

    @JsonProperty("AT")
    private String mAwayTeamName;

    @JsonProperty("HT")
    private String mHomeTeamName;

    @JsonProperty("Id")
    private int mId;

    /**
     * JSON key BS fills this field; isBetActive() reads it and setBetActive writes it.
     */
    @JsonProperty("BS")
    private boolean isBetActive;

    @JsonProperty("SId")
    private int mSportId;

    @JsonProperty("SN")
    private String mSportName;

    /**
     * Raw date string as received; this class does no parsing or time zone handling.
     */
    @JsonProperty("D")
    private String mStartDate;

    @JsonProperty("CN")
    private String mChampionshipName;

    /**
     * The custom deserializer turns the C value into a List of strings, and as = List.class fixes
     * the declared target type for Jackson.
     */
    @JsonProperty("C")
    @JsonDeserialize(as = List.class, using = TvNameDeserializer.class)
    private List<String> mTvName;

    /**
     * No-argument constructor that Jackson requires to instantiate the item before it fills
     * fields.
     */
    public LiveCalendarItem() {
    }

    public String getAwayTeamName() {
        return mAwayTeamName;
    }

    public String getChampionshipName() {
        return mChampionshipName;
    }

    public String getHomeTeamName() {
        return mHomeTeamName;
    }

    public int getId() {
        return mId;
    }

    public int getSportId() {
        return mSportId;
    }

    public String getSportName() {
        return mSportName;
    }

    public String getStartDate() {
        return mStartDate;
    }

    /**
     * Returns the list the deserializer produced, or null when C was absent.
     */
    public List<String> getTvName() {
        return mTvName;
    }

    public boolean isBetActive() {
        return isBetActive;
    }

    public void setAwayTeamName(String awayTeamName) {
        mAwayTeamName = awayTeamName;
    }

    public void setBetActive(boolean betActive) {
        isBetActive = betActive;
    }

    public void setChampionshipName(String championshipName) {
        mChampionshipName = championshipName;
    }

    public void setHomeTeamName(String homeTeamName) {
        mHomeTeamName = homeTeamName;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setSportId(int sportId) {
        mSportId = sportId;
    }

    public void setSportName(String sportName) {
        mSportName = sportName;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setTvName(List<String> tvName) {
        mTvName = tvName;
    }
}
