/*
 * Mutable filter body for a results query. It starts empty from the no-arg constructor, and
 * callers fill it through setters before Jackson writes it with the keys named on each field. Int
 * fields default to 0 and are always written. The two dates are boxed and stay null until they are
 * set.
 */
package com.selvetia.app.model.rest.data.request.matches;

import androidx.annotation.NonNull;

import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL leaves out only null values, which here can only be the dates. ignoreUnknown lets the
 * type be read back from JSON that has extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class GetResultsRequest extends BasePayload {
    /*
     * Object member variables.
     */

    @JsonProperty("sportID")
    private int mSportID;

    @JsonProperty("langId")
    private int mLangID;

    @JsonProperty("partnerId")
    private int mPartnerID;

    @JsonProperty("championshipId")
    private int mChampionshipId;

    @JsonProperty("countryId")
    private int mCountryId;

    /**
     * The boxed Long lets an unset start or end date be dropped from the JSON rather than sent as
     * 0.
     */
    @JsonProperty("startDate")
    private Long mStartDate;

    @JsonProperty("endDate")
    private Long mEndDate;

    /**
     * Because the keyword starts as the empty string and is never null, it is always written, as
     * "keyword":"" when unset.
     */
    @NonNull
    @JsonProperty("keyword")
    private String mKeyword = "";

    public GetResultsRequest() {
    }

    public int getChampionshipId() {
        return mChampionshipId;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public Long getEndDate() {
        return mEndDate;
    }

    @NonNull
    public String getKeyword() {
        return mKeyword;
    }

    public int getLangID() {
        return mLangID;
    }

    public int getPartnerID() {
        return mPartnerID;
    }

    public int getSportID() {
        return mSportID;
    }

    public Long getStartDate() {
        return mStartDate;
    }

    public void setChampionshipId(int championshipId) {
        this.mChampionshipId = championshipId;
    }

    public void setCountryId(int countryId) {
        this.mCountryId = countryId;
    }

    public void setEndDate(Long endDate) {
        this.mEndDate = endDate;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword != null ? keyword : "";
    }

    public void setLangID(int langID) {
        this.mLangID = langID;
    }

    public void setPartnerID(int partnerID) {
        this.mPartnerID = partnerID;
    }

    public void setSportID(int sportID) {
        this.mSportID = sportID;
    }

    public void setStartDate(Long startDate) {
        this.mStartDate = startDate;
    }
}
