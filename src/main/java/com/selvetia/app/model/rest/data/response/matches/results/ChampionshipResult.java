/*
 * Top level of the results tree as Jackson reads it: "N" is the name string and "G" the list of
 * ChampionshipEvent blocks, each holding a date and its FinishedEvent list; unknown keys are
 * skipped.
 */
package com.selvetia.app.model.rest.data.response.matches.results;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class ChampionshipResult {
    @JsonProperty("G")
    private ArrayList<ChampionshipEvent> mChampionshipEvents;
    @JsonProperty("N")
    private String mEventName;

    /**
     * A missing "G" gives a fresh, unstored empty list per call, so loops need no null check, but
     * additions only stick after setChampionshipEvents.
     */
    @NonNull
    public ArrayList<ChampionshipEvent> getChampionshipEvents() {
        return mChampionshipEvents == null ? new ArrayList<>() : mChampionshipEvents;
    }

    public String getEventName() {
        return mEventName;
    }

    public void setChampionshipEvents(ArrayList<ChampionshipEvent> championshipEvents) {
        mChampionshipEvents = championshipEvents;
    }

    public void setEventName(String eventName) {
        mEventName = eventName;
    }
}
