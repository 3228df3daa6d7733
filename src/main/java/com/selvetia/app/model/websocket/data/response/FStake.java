/*
 * Wraps one MarginStake read from the JSON key "1"; unknown keys are ignored and null values are
 * left out when written.
 */
package com.selvetia.app.model.websocket.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FStake {

    @JsonProperty("1")
    private MarginStake marginStake;

    public MarginStake getMarginStake() {
        return marginStake;
    }

    public void setMarginStake(MarginStake marginStake) {
        this.marginStake = marginStake;
    }
}
