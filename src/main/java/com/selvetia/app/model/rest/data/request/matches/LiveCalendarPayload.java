/*
 * Request body holding a single long that the constructor names dateInMillis, written under the
 * key date.
 */
package com.selvetia.app.model.rest.data.request.matches;

import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {@link BasePayload} Object
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public  final class LiveCalendarPayload extends BasePayload {

    /**
     * Being a primitive long, the value is always written. It keeps whatever the constructor or
     * setDateTime last stored, with no unit conversion.
     */
    @JsonProperty("date")
    private long mDateTime;

    public LiveCalendarPayload(long dateInMillis) {
        this.mDateTime = dateInMillis;
    }

    public long getDateTime() {
        return mDateTime;
    }

    public void setDateTime(long mDateTime) {
        this.mDateTime = mDateTime;
    }
}
