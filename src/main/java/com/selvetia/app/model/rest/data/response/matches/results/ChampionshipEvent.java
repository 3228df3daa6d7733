/*
 * Jackson maps one dated block of championship results: key "D" fills the date string and key "E"
 * fills its FinishedEvent list, skipping unknown keys.
 */
package com.selvetia.app.model.rest.data.response.matches.results;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class ChampionshipEvent {
    @JsonProperty("E")
    private ArrayList<FinishedEvent> mFinishedEvents;
    @JsonProperty("D")
    private String mEventDate;

    /**
     * Never null: with no "E" list a new empty list is returned on each call and not stored, so
     * items added to it are lost.
     */
    @NonNull
    public ArrayList<FinishedEvent> getFinishedEvents() {
        return mFinishedEvents == null ? new ArrayList<>() : mFinishedEvents;
    }

    public String getEventDate() {
        return mEventDate;
    }

    public void setEventDate(String eventDate) {
        mEventDate = eventDate;
    }

    public void setFinishedEvents(ArrayList<FinishedEvent> finishedEvents) {
        mFinishedEvents = finishedEvents;
    }
}
