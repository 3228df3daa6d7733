/*
 * Holds a factor and a string id read from the JSON keys Factor and Id; both fields are public and
 * are also exposed by getters.
 */
package com.selvetia.app.model.websocket.data.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PellaDexUpdate {
    @JsonProperty("Factor")
    public double factor;

    @JsonProperty("Id")
    public String id;

    public double getFactor() {
        return factor;
    }

    public String getId() {
        return id;
    }
}
