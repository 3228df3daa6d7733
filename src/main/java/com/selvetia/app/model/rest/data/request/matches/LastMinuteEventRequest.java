/*
 * Mutable request body that carries one sport id, written under the capitalised key Sport.
 */
package com.selvetia.app.model.rest.data.request.matches;

import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL has no effect here, since the only field is a primitive int and is always written, even
 * when it is 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LastMinuteEventRequest extends BasePayload {

    /*
     * Object member variables.
     */

    @JsonProperty("Sport")
    private int sport;


    /*
     * Member variables setup.
     */

    public LastMinuteEventRequest(int sport) {
        // No check is made, so any int, including 0 or a negative, is sent as given.
        this.sport = sport;
    }

    public int getSport() {
        return sport;
    }


    /*
     * Public method(s).
     */

    public void setSport(int sport) {
        this.sport = sport;
    }

}
