/*
 * Only the bonus factor has a setter, so the id, bet count, title and match list come from the
 * JSON alone.
 */
package com.selvetia.app.model.rest.data.response.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The talsavo-of-the-day payload, holding its id, title, bonus factor and the matches in the bet.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TalsaVoOfTheDayResponse {

    /**
     * Boxed, so an absent "NB" leaves null, unlike betCount, which falls back to 0.
     */
    @JsonProperty("NB")
    private Integer mDayMbetId;
    @JsonProperty("BC")
    private int betCount;
    @JsonProperty("N")
    private String mDayTitle;
    @JsonProperty("E")
    private List<TalsaVoMatch> mTalsaVoMatch;
    @JsonProperty("BF")
    private double mBonusFactor;


    public int getBetCount() {
        return betCount;
    }

    public Integer getDayMbetId() {
        return mDayMbetId;
    }

    public double getBonusFactor() {
        return mBonusFactor;
    }

    /**
     * Returns the title read from the "N" key.
     */
    public String getDayName() {
        return mDayTitle;
    }

    public List<TalsaVoMatch> getTalsaVoMatch() {
        return mTalsaVoMatch;
    }

    public void setBonusFactor(double bonusFactor) {
        mBonusFactor = bonusFactor;
    }

}
