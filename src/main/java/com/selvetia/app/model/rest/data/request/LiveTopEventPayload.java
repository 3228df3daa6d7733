/*
 * Mutable request body of language id, partner id and time filter, written with camel-case keys.
 * The constructor fixes language and partner; the time filter changes only through its setter.
 */
package com.selvetia.app.model.rest.data.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class LiveTopEventPayload {

    @JsonProperty(value = "languageId")
    private int languageId;

    /**
     * Starts at 0 and is sent as 0 unless setTimeFilter runs before serialization.
     */
    @JsonProperty(value = "timeFilter")
    private int timeFilter = 0;

    @JsonProperty(value = "partnerId")
    private int partnerId;


    public LiveTopEventPayload(int languageId, int partnerId) {
        this.languageId = languageId;
        this.partnerId = partnerId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public int getTimeFilter() {
        return timeFilter;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setTimeFilter(int timeFilter) {
        this.timeFilter = timeFilter;
    }
}
