/*
 * Immutable request body naming a sport and a stake type by id, written with the capitalized keys
 * SportID and StakeTypeID.
 */
package com.selvetia.app.model.rest.data.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StakeFavoritePayload {

    @JsonProperty(value = "SportID")
    private final int sportID;

    @JsonProperty(value = "StakeTypeID")
    private final int stakeTypeID;

    public StakeFavoritePayload(int sportID, int stakeTypeID) {
        this.sportID = sportID;
        this.stakeTypeID = stakeTypeID;
    }

    public int getSportID() {
        return sportID;
    }

    public int getStakeTypeID() {
        return stakeTypeID;
    }
}
