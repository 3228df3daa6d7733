/*
 * Carries one past tournament win as the server reports it: the place, the dates, the prize as a
 * gift, a money amount with currency, or points, and the prize and fund type codes. Jackson fills
 * it from short JSON keys, and screens read it through getters. Codes and dates stay raw here,
 * with no translation or date parsing.
 */
package com.selvetia.app.model.rest.data.response.account.sporttournament;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Absent numeric keys leave 0, and absent strings or the image stay null, which NON_NULL then
 * leaves out when the object is written back.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
@JsonInclude( JsonInclude.Include.NON_NULL )
public class SportTournamentWinnersResponse {

    // P - place
    @JsonProperty( "P" )
    private int place;

    // D - date
    @JsonProperty( "D" )
    private String date;

    @JsonProperty( "GN" )
    private String giftName;

    @JsonProperty( "GV" )
    private int giftValue;

    /**
     * Despite its name this holds bytes: Jackson Base64-decodes the GI string into the array, and
     * the getter returns that same array.
     */
    @JsonProperty( "GI" )
    private byte[] giftImageString;

    @JsonProperty( "TED" )
    private String endDate;

    @JsonProperty( "TSD" )
    private String startDate;

    /**
     * Points for the win, kept as a double so fractional values parse without loss.
     */
    @JsonProperty( "PNT" )
    private double point;

    @JsonProperty( "A" )
    private double amount;

    @JsonProperty( "CN" )
    private String currency;

    /**
     * PT and FT are exposed as plain ints, and no method here maps them to labels, unlike the
     * prize type name lookup on SportTournamentDetail.
     */
    @JsonProperty( "PT" )
    private int prizeTypeValue;

    @JsonProperty( "FT" )
    private int fundType;

    public int getPlace() {
        return place;
    }

    public String getDate() {
        return date;
    }

    public void setPlace( int place ) {
        this.place = place;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public byte[] getGiftImageString() {
        return giftImageString;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDate( String date ) {
        this.date = date;
    }

    public void setGiftName( String giftName ) {
        this.giftName = giftName;
    }

    public void setGiftValue( int giftValue ) {
        this.giftValue = giftValue;
    }

    public void setGiftImageString( byte[] giftImageString ) {
        this.giftImageString = giftImageString;
    }

    public void setEndDate( String endDate ) {
        this.endDate = endDate;
    }

    public void setStartDate( String startDate ) {
        this.startDate = startDate;
    }

    public double getPoint() {
        return point;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getPrizeTypeValue() {
        return prizeTypeValue;
    }

    public void setPoint( double point ) {
        this.point = point;
    }

    public void setAmount( double amount ) {
        this.amount = amount;
    }

    public void setCurrency( String currency ) {
        this.currency = currency;
    }

    public void setPrizeTypeValue( int prizeTypeValue ) {
        this.prizeTypeValue = prizeTypeValue;
    }

    public int getFundType() {
        return fundType;
    }

    public void setFundType( int fundType ) {
        this.fundType = fundType;
    }
}
