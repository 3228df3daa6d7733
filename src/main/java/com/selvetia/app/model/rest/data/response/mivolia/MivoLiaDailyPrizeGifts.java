/*
 * Maps one daily prize gift from the short keys GI and PN, skipping unknown keys on read and
 * leaving null fields out on write.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaDailyPrizeGifts {

    /**
     * Jackson reads a JSON string into byte[] by Base64-decoding it, and writes it back as Base64.
     */
    @JsonProperty("GI")
    private byte[] giftImageString;
    @JsonProperty("PN")
    private String prizeName;

    public byte[] getGiftImageString() {
        return giftImageString;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setGiftImageString(byte[] giftImageString) {
        this.giftImageString = giftImageString;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
}
