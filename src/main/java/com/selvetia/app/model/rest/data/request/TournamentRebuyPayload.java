/*
 * Request body for a coin amount, with a fixed partner id and the language id read when the object
 * is built. It doesn't extend BasePayload, so only partnerId, langId and coins are written.
 */
package com.selvetia.app.model.rest.data.request;

import com.selvetia.app.managers.AppPreferences;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class TournamentRebuyPayload {

    @JsonProperty(value = "partnerId")
    private final int partnerId = 3000061;

    @JsonProperty(value = "langId")
    private final int languageCode = AppPreferences.getLanguageId();

    @JsonProperty(value = "coins")
    private final double coins;

    public TournamentRebuyPayload(double coins) {
        this.coins = coins;
    }
}
