/*
 * Models one home-screen banner. Jackson fills most fields from capitalised JSON keys, but the
 * match, tournament and sport id have no @JsonProperty and are set by code through their setters.
 * getCardType derives and stores a card type when none was given, and copy builds a new instance
 * field by field. equals and hashCode cover the same set of fields, so equal banners hash alike.
 */
package com.selvetia.app.model.rest.data.response.home;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import boost.BoostType;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Announce {

    /**
     * A primitive, so an absent "EventId" reads as 0.
     */
    @JsonProperty("EventId")
    private int mEventId;
    /**
     * The JSON key is "BannerUrl", while the field and its accessors call it the image url.
     */
    @JsonProperty("BannerUrl")
    private String mImageUrl;
    @JsonProperty("ActionParam")
    private String mActionParam;
    @JsonProperty("StartDate")
    private String startDate;
    /**
     * When this is non-null, getCardType falls back to the multi-bet-of-the-day type.
     */
    @JsonProperty("TalsavoOfTheDay")
    private HomeBannerTalsaVoItem talsaVoOfTheDay;
    @JsonProperty("Card")
    private HomeBannerCardItem cardItem;
    /**
     * 0 means no type was supplied, and getCardType takes 0 as the cue to derive one.
     */
    @JsonProperty("CardType")
    private int cardType;
    /**
     * No JSON key is bound to this field, to mTournament or to mSportId; they hold whatever code
     * passes to the setters.
     */
    private Match mMatch;
    private Tournament mTournament;
    private int mSportId;
    /**
     * These three flags are primitive booleans, so an absent key gives false.
     */
    @JsonProperty("SportIconEnabled")
    private boolean isSportIconEnabled;
    @JsonProperty("CountryFlagEnabled")
    private boolean isCountryFlagEnabled;
    @JsonProperty("TournamentNameEnabled")
    private boolean isTournamentNameEnabled;
    /**
     * A boxed Integer, so an absent "TalsaVoId" stays null instead of becoming 0.
     */
    @JsonProperty("TalsaVoId")
    private Integer TalsaVoId;

    public String getActionParam() {
        return mActionParam;
    }

    public HomeBannerCardItem getCardItem() {
        return cardItem;
    }

    /**
     * Returns the stored card type. When it is still 0 and a talsavo-of-the-day item is present,
     * it derives the type first.
     */
    public int getCardType() {
        // The derived value is written back to cardType, so it sticks. Once one call has seen a
        // talsavo, later calls return the derived type even if the talsavo is cleared. For
        // example, cardType 0 with a talsavo set becomes the enum ordinal and stays that way.
        if (cardType == 0) {
            if (getTalsaVoOfTheDay() != null) {
                cardType = BoostType.MULTI_BET_OF_THE_DAY.ordinal();
            }
        }
        return cardType;
    }

    /**
     * Boxes the primitive field on return, so this never yields null; the same holds for the other
     * two Boolean getters.
     */
    public Boolean getCountryFlagEnabled() {
        return isCountryFlagEnabled;
    }

    public int getEventId() {
        return mEventId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Match getMatch() {
        return mMatch;
    }

    public Integer getTalsaVoId() {
        return TalsaVoId;
    }

    public HomeBannerTalsaVoItem getTalsaVoOfTheDay() {
        return talsaVoOfTheDay;
    }

    public Boolean getSportIconEnabled() {
        return isSportIconEnabled;
    }

    public int getSportId() {
        return mSportId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Tournament getTournament() {
        return mTournament;
    }

    public Boolean getTournamentNameEnabled() {
        return isTournamentNameEnabled;
    }

    public void setActionParam(String actionParam) {
        mActionParam = actionParam;
    }

    public void setCardItem(HomeBannerCardItem cardItem) {
        this.cardItem = cardItem;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCountryFlagEnabled(boolean countryFlagEnabled) {
        isCountryFlagEnabled = countryFlagEnabled;
    }

    public void setEventId(int eventId) {
        mEventId = eventId;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setMatch(Match match) {
        mMatch = match;
    }

    public void setTalsaVoId(Integer talsaVoId) {
        TalsaVoId = talsaVoId;
    }

    public void setTalsaVoOfTheDay(HomeBannerTalsaVoItem talsaVoOfTheDay) {
        this.talsaVoOfTheDay = talsaVoOfTheDay;
    }

    public void setSportIconEnabled(boolean sportIconEnabled) {
        isSportIconEnabled = sportIconEnabled;
    }

    public void setSportId(int sportId) {
        mSportId = sportId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTournament(Tournament mTournament) {
        this.mTournament = mTournament;
    }

    public void setTournamentNameEnabled(boolean tournamentNameEnabled) {
        isTournamentNameEnabled = tournamentNameEnabled;
    }

    /**
     * Makes a shallow copy. The talsavo item, card item, match and tournament references are
     * shared with the source, so changing one of those objects shows through both banners.
     */
    public Announce copy() {
        Announce newObj;
        newObj = new Announce();
        newObj.setEventId(getEventId());
        newObj.setImageUrl(getImageUrl());
        newObj.setActionParam(getActionParam());
        newObj.setStartDate(getStartDate());
        newObj.setTalsaVoOfTheDay(getTalsaVoOfTheDay());
        newObj.setCardItem(getCardItem());
        // Reads the field directly, not getCardType(). A 0 here is copied as 0 without triggering
        // the talsavo derivation.
        newObj.setCardType(cardType);
        newObj.setMatch(getMatch());
        newObj.setTournament(getTournament());
        newObj.setSportId(getSportId());
        // The Boolean getters box the primitive fields and the setters unbox them again. The
        // values cannot be null, so this round trip does not throw.
        newObj.setSportIconEnabled(getSportIconEnabled());
        newObj.setCountryFlagEnabled(getCountryFlagEnabled());
        newObj.setTournamentNameEnabled(getTournamentNameEnabled());
        newObj.setTalsaVoId(getTalsaVoId());

        return newObj;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference counts as equal; null or a different runtime class counts as unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Announce announce = (Announce) o;

        // Primitive fields are compared first with !=. Then each nullable reference is compared so
        // that two nulls count as equal, while one null against a value does not.
        if (mEventId != announce.mEventId) return false;
        if (mSportId != announce.mSportId) return false;
        if (cardType != announce.cardType) return false;
        if (isSportIconEnabled != announce.isSportIconEnabled) return false;
        if (isCountryFlagEnabled != announce.isCountryFlagEnabled) return false;
        if (isTournamentNameEnabled != announce.isTournamentNameEnabled) return false;
        if (mImageUrl != null ? !mImageUrl.equals(announce.mImageUrl) : announce.mImageUrl != null)
            return false;
        if (mActionParam != null ? !mActionParam.equals(announce.mActionParam) : announce.mActionParam != null)
            return false;
        if (startDate != null ? !startDate.equals(announce.startDate) : announce.startDate != null)
            return false;
        if (TalsaVoId != null ? !TalsaVoId.equals(announce.TalsaVoId) : announce.TalsaVoId != null)
            return false;
        if (cardItem != null ? !cardItem.equals(announce.cardItem) : announce.cardItem != null)
            return false;
        if (talsaVoOfTheDay != null ? !talsaVoOfTheDay.equals(announce.talsaVoOfTheDay) : announce.talsaVoOfTheDay != null)
            return false;
        if (mMatch != null ? !mMatch.equals(announce.mMatch) : announce.mMatch != null) return false;
        return mTournament != null ? mTournament.equals(announce.mTournament) : announce.mTournament == null;

    }

    @Override
    public int hashCode() {
        // Folds in every field that equals compares, multiplying by 31 at each step, with 0 for a
        // null reference and 1 or 0 for a boolean. So equal objects get equal hashes. For example,
        // eventId 5 with a null imageUrl gives 5*31+0 = 155 after the second line.
        int result = mEventId;
        result = 31 * result + (mImageUrl != null ? mImageUrl.hashCode() : 0);
        result = 31 * result + (isSportIconEnabled ? 1 : 0);
        result = 31 * result + (isCountryFlagEnabled ? 1 : 0);
        result = 31 * result + (isTournamentNameEnabled ? 1 : 0);
        result = 31 * result + (mActionParam != null ? mActionParam.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (TalsaVoId != null ? TalsaVoId.hashCode() : 0);
        // Reads the field directly, so the hash changes once getCardType writes a derived value in
        // place of 0.
        result = 31 * result + cardType;
        result = 31 * result + (cardItem != null ? cardItem.hashCode() : 0);
        result = 31 * result + (talsaVoOfTheDay != null ? talsaVoOfTheDay.hashCode() : 0);
        result = 31 * result + (mMatch != null ? mMatch.hashCode() : 0);
        result = 31 * result + (mTournament != null ? mTournament.hashCode() : 0);
        result = 31 * result + mSportId;
        return result;
    }

    /**
     * These setm… setters write the same fields as setActionParam, setEventId, setImageUrl,
     * setMatch, setSportId and setTournament.
     */
    public void setmActionParam(String mActionParam) {
        this.mActionParam = mActionParam;
    }

    public void setmEventId(int mEventId) {
        this.mEventId = mEventId;
    }

    public void setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public void setmMatch(Match mMatch) {
        this.mMatch = mMatch;
    }

    public void setmSportId(int mSportId) {
        this.mSportId = mSportId;
    }

    public void setmTournament(Tournament mTournament) {
        this.mTournament = mTournament;
    }
}
