/*
 * Body for the top-sports request, holding a fixed partner id and the current language id. It has
 * no getters and does not extend BasePayload.
 */
package com.selvetia.app.model.rest.data.request.matches;

import com.selvetia.app.managers.AppPreferences;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request data for loading top sports.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class GetTopSportRequest {

    @JsonProperty("partnerId")
    private final int partnerId;

    @JsonProperty("langId")
    private final int languageId;

    /**
     * The language id is read from AppPreferences once, here. A later language change does not
     * reach instances that already exist.
     */
    public GetTopSportRequest() {
        this.partnerId = 3000061;
        this.languageId = AppPreferences.getLanguageId();
    }
}
