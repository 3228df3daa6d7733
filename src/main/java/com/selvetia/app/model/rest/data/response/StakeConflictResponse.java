/*
 * Read-only view of a stake conflict: the match and stake ids, flags named for denied express,
 * system and ordinar bets, minimum levels, an offer-market flag and a list of reference events.
 * Every field is boxed, so an absent key stays null. Only getCompetitorExpressMinLevel replaces
 * null, with 0.
 */
package com.selvetia.app.model.rest.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.selvetia.app.model.rest.data.response.bet.ReferenceEventItem;

import java.util.List;

/**
 * It has no NON_NULL rule, so writing this type back out emits null fields as JSON null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StakeConflictResponse {

    /**
     * matchId and stakeId use lower-camel keys while the rest are capitalised. The exact spelling
     * must match the incoming JSON.
     */
    @JsonProperty("matchId")
    private Integer matchId;

    @JsonProperty("stakeId")
    private Long stakeId;

    @JsonProperty("IsExpressDenied")
    private Boolean isExpressDenied;

    @JsonProperty("IsSystemDenied")
    private Boolean isSystemDenied;

    @JsonProperty("ExpressMinLevel")
    private Integer expressMinLevel;

    @JsonProperty("CompetitorExpressMinLevel")
    private Integer competitorExpressMinLevel;

    /**
     * The explicit null is the same as the default. A response without ReferenceEventList leaves
     * the list null rather than empty.
     */
    @JsonProperty("ReferenceEventList")
    private List<ReferenceEventItem> referenceEventList = null;

    @JsonProperty("IsOfferMarket")
    private Boolean isOfferMarket;

    @JsonProperty("IsOrdinarDenied")
    private Boolean isOrdinarDenied;

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Long getStakeId() {
        return stakeId;
    }

    public void setStakeId(Long stakeId) {
        this.stakeId = stakeId;
    }

    /**
     * The Boolean getters can return null. Code that unboxes them in a condition has to handle an
     * absent flag.
     */
    public Boolean getIsExpressDenied() {
        return isExpressDenied;
    }

    public void setIsExpressDenied(Boolean isExpressDenied) {
        this.isExpressDenied = isExpressDenied;
    }

    public Boolean getIsSystemDenied() {
        return isSystemDenied;
    }

    public void setIsSystemDenied(Boolean isSystemDenied) {
        this.isSystemDenied = isSystemDenied;
    }

    public Integer getExpressMinLevel() {
        return expressMinLevel;
    }

    public void setExpressMinLevel(Integer expressMinLevel) {
        this.expressMinLevel = expressMinLevel;
    }

    /**
     * Unlike getExpressMinLevel, this getter never returns null. A missing key yields 0, and a
     * value of 3 yields 3.
     */
    public Integer getCompetitorExpressMinLevel() {
            return competitorExpressMinLevel == null ? 0 : competitorExpressMinLevel;
    }

    public void setCompetitorExpressMinLevel(Integer competitorExpressMinLevel) {
        this.competitorExpressMinLevel = competitorExpressMinLevel;
    }

    public List<ReferenceEventItem> getReferenceEventList() {
        return referenceEventList;
    }

    public void setReferenceEventList(List<ReferenceEventItem> referenceEventList) {
        this.referenceEventList = referenceEventList;
    }

    /**
     * Returns the raw flag stored under IsOfferMarket, which is null when that key was absent.
     */
    public Boolean getOfferMarket() {
        return isOfferMarket;
    }

    public void setOfferMarket(Boolean offerMarket) {
        isOfferMarket = offerMarket;
    }

    public Boolean getIsOrdinarDenied() {
        return isOrdinarDenied;
    }

    public void setIsOrdinarDenied(Boolean isOrdinarDenied) {
        this.isOrdinarDenied = isOrdinarDenied;
    }
}
