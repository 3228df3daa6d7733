/*
 * Jackson request body that identifies a coupon by its bet number and game type code. Both are
 * primitives, so they are always written, including 0. Setters let callers change either value
 * after construction.
 */
package com.selvetia.app.model.rest.data.request.bet;

import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class GetUserCouponRequest extends BasePayload {

    @JsonProperty("BetNumber")
    private long betNumber;

    @JsonProperty("GameType")
    private int gameType;

    /**
     * The game type arrives as a plain int code and is stored without any check. The bet number is
     * a long, so values beyond the int range are kept whole.
     */
    public GetUserCouponRequest(long betNumber, int gameTypeCode) {
        gameType = gameTypeCode;
        this.betNumber = betNumber;
    }

    public long getBetNumber() {
        return betNumber;
    }

    public int getGameType() {
        return gameType;
    }

    public void setBetNumber(long betNumber) {
        this.betNumber = betNumber;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}
