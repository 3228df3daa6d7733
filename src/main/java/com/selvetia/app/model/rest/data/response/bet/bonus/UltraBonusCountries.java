/*
 * Holds a country, sport and tournament id that Jackson reads from the "SCT" object of a
 * BonusRule, with plain getters and setters and a readable toString.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class UltraBonusCountries {

    /**
     * Each id is a primitive int, so a missing key reads as 0.
     */
    @JsonProperty(value = "CountryId")
    private int mCountryId;
    @JsonProperty(value = "SportId")
    private int mSportId;
    @JsonProperty(value = "TournamentId")
    private int mTournamentId;

    public int getCountryId() {
        return mCountryId;
    }

    public int getSportId() {
        return mSportId;
    }

    public int getTournamentId() {
        return mTournamentId;
    }

    public void setCountryId(int countryId) {
        this.mCountryId = countryId;
    }

    public void setSportId(int sportId) {
        this.mSportId = sportId;
    }

    public void setTournamentId(int tournamentId) {
        this.mTournamentId = tournamentId;
    }

    @NonNull
    @Override
    public String toString() {
        // Wraps each id in single quotes, so ids 5, 1 and 42 give UltraBonusCountries{mCountryId =
        // '5',mSportId = '1',mTournamentId = '42'}.
        return "UltraBonusCountries{" +
                "mCountryId = '" + mCountryId + '\'' +
                ",mSportId = '" + mSportId + '\'' +
                ",mTournamentId = '" + mTournamentId + '\'' +
                '}';
    }
}
