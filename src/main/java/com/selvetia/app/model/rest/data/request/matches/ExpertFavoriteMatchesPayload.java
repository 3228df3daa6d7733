/*
 * Immutable request body that carries one sport id, written by Jackson under the key sportId and
 * built on BasePayload.
 */
package com.selvetia.app.model.rest.data.request.matches;

import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {@link BasePayload} Object
 */
public class ExpertFavoriteMatchesPayload extends BasePayload {

    /*
     * Object member variables.
     */

    @JsonProperty("sportId")
    private final int mSportId;

    /*
     * Member variables setup.
     */

    public ExpertFavoriteMatchesPayload(int sportId) {
        // The field is final and has no setter, so the sport id stays as given at construction.
        mSportId = sportId;
    }

    public int getSportId() {
        return mSportId;
    }
}
