/*
 * Holds the limits for buying more coins in a tournament and converts coins to money at the rate
 * the minimum purchase implies. Unlike the other tournament models, it maps full-word JSON keys.
 */
package com.selvetia.app.model.rest.data.response.account.sporttournament;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties( ignoreUnknown = true )
@JsonInclude( JsonInclude.Include.NON_NULL )
public class SportTournamentRebuyInfo {

    @JsonProperty( "TournamentId" )
    private int mTournamentId;

    @JsonProperty( "MinCoins" )
    private int minCoins = 0;

    @JsonProperty( "MinCoinsAmount" )
    private double minCoinsAmount;

    @JsonProperty( "MaxCoins" )
    private int maxCoins = 0;

    @JsonProperty( "CurrentCoins" )
    private int currentCoins;

    @JsonProperty( "EndDate" )
    private String endDate;

    public int getmTournamentId() {
        return mTournamentId;
    }

    public double getMinCoinsAmount() {
        return minCoinsAmount;
    }

    /**
     * Money needed to buy up to the cap. With MinCoins 10 costing 5.0 the rate is 0.5, and
     * MaxCoins 100 with CurrentCoins 30 gives 70 × 0.5 = 35.0. Because the amount is a double,
     * MinCoins 0 yields Infinity, or NaN when the amount is also 0, instead of throwing.
     */
    public double getMaxCoinsAmount() {
        return (maxCoins - currentCoins ) * ( minCoinsAmount/  minCoins);
    }

    public double getConvertRate () {
        return minCoinsAmount /  minCoins;
    }

    public int getCurrentCoins() {
        return currentCoins;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getMinCoins() {
        return minCoins;
    }

    public int getMaxCoins() {
        return maxCoins;
    }

    /**
     * Coins still purchasable before the cap; the result is negative when CurrentCoins exceeds
     * MaxCoins.
     */
    public int getMaxCoinsWithoutCurrent() { return maxCoins - currentCoins; }

    public void setmTournamentId( int mTournamentId ) { this.mTournamentId = mTournamentId; }

    public void setMinCoinsAmount( double minCoinsAmount ) { this.minCoinsAmount = minCoinsAmount; }

    public void setCurrentCoins( int currentCoins ) { this.currentCoins = currentCoins; }

    public void setEndDate( String endDate ) { this.endDate = endDate; }

    public void setMinCoins( int minCoins ) { this.minCoins = minCoins; }

    public void setMaxCoins( int maxCoins ) { this.maxCoins = maxCoins; }
}
