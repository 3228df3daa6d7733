/*
 * Plain JSON-mapped record of a factor, a margin and a name, read from the keys F, M and Name.
 * Unknown keys are ignored. The two doubles default to 0 when absent, and a missing name stays
 * null and is left out when written.
 */
package com.selvetia.app.model.websocket.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MarginStake {

    @JsonProperty("F")
    private double factor;

    @JsonProperty("M")
    private double margin;

    @JsonProperty("Name")
    private String name;

    public double getFactor() {
        return factor;
    }

    public double getMargin() {
        return margin;
    }

    public String getName() {
        return name;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public void setName(String name) {
        this.name = name;
    }
}
