/*
 * Maps one winning record: an amount with currency CN, a date D, the tournament dates TSD and TED,
 * fund and prize type codes, a place, points, and gift details. Unknown keys are skipped on read
 * and null fields are left out on write. giftValue holds only whole numbers, while amount and
 * point are doubles.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentWinningResponse {

    @JsonProperty("A")
    private double amount;
    @JsonProperty("CN")
    private String currency;
    @JsonProperty("D")
    private String date;
    /**
     * TED and TSD are the same keys that MivoLiaTournamentResponse reads into endDate and
     * startDate, and here too they stay raw strings with no date parsing.
     */
    @JsonProperty("TED")
    private String endDate;
    /**
     * fundType is a raw int code read from FT, and its range is not checked here.
     */
    @JsonProperty("FT")
    private int fundType;
    /**
     * Jackson Base64-decodes the GI string into these bytes, as it does in the other classes that
     * read GI.
     */
    @JsonProperty("GI")
    private byte[] giftImageString;
    @JsonProperty("GN")
    private String giftName;
    /**
     * An int here, unlike the double GV in MivoLiaTournamentPrizesResponse. Under Jackson's
     * default coercion, a value such as 12.5 is truncated to 12.
     */
    @JsonProperty("GV")
    private int giftValue;
    /**
     * place and point are primitives, so a record without P or PNT reads as place 0 and point 0.0
     * rather than null.
     */
    @JsonProperty("P")
    private int place;
    @JsonProperty("PNT")
    private double point;
    /**
     * Uses the same PT key and int type as MivoLiaTournamentPrizesResponse.prizeTypeValue.
     */
    @JsonProperty("PT")
    private int prizeTypeValue;
    @JsonProperty("TSD")
    private String startDate;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFundType() {
        return fundType;
    }

    public byte[] getGiftImageString() {
        return giftImageString;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public int getPlace() {
        return place;
    }

    public double getPoint() {
        return point;
    }

    public int getPrizeTypeValue() {
        return prizeTypeValue;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFundType(int fundType) {
        this.fundType = fundType;
    }

    public void setGiftImageString(byte[] giftImageString) {
        this.giftImageString = giftImageString;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setPrizeTypeValue(int prizeTypeValue) {
        this.prizeTypeValue = prizeTypeValue;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
