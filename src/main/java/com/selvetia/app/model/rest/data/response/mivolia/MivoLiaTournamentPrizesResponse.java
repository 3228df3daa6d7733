/*
 * Maps one prize entry with its type code PT, value GV, gift image GI, gift name GN and id PId,
 * skipping unknown keys and omitting null fields on write.
 * MivoLiaTournamentWinningInfoResponse.fund reads prizeTypeValue and giftValue from each entry to
 * total the entries whose type is not BalanceType.GIFTS.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One prize entry inside MivoLiaTournamentWinningInfoResponse.prizes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentPrizesResponse {

    /**
     * fund compares this value against BalanceType.GIFTS.getCode(), so the code received here
     * decides whether giftValue enters that total; a missing PT reads as 0 and is compared like
     * any other code.
     */
    @JsonProperty("PT")
    private int prizeTypeValue;
    /**
     * A double here, while MivoLiaTournamentWinningResponse reads the same GV key into an int.
     */
    @JsonProperty("GV")
    private double giftValue;
    /**
     * Jackson reads this from a Base64 JSON string into raw bytes, which is its default handling
     * of byte[].
     */
    @JsonProperty("GI")
    private byte[] giftImageString;
    @JsonProperty("GN")
    private String giftName;
    @JsonProperty("PId")
    private int id;

    public byte[] getGiftImageString() {
        return giftImageString;
    }

    public String getGiftName() {
        return giftName;
    }

    public double getGiftValue() {
        return giftValue;
    }

    public int getId() {
        return id;
    }

    public int getPrizeTypeValue() {
        return prizeTypeValue;
    }

    public void setGiftImageString(byte[] giftImageString) {
        this.giftImageString = giftImageString;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftValue(double giftValue) {
        this.giftValue = giftValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrizeTypeValue(int prizeTypeValue) {
        this.prizeTypeValue = prizeTypeValue;
    }
}
