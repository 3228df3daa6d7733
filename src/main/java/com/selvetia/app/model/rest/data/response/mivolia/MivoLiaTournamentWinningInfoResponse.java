/*
 * Describes one set of tournament prizes: a winner count W, start and end date strings S and E,
 * and a prize list P that fund totals.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import mivolia.BalanceType;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentWinningInfoResponse {

    @JsonProperty("W")
    private int winningCount;
    @JsonProperty("S")
    private String startDate;
    @JsonProperty("E")
    private String endDate;
    @JsonProperty("P")
    private List<MivoLiaTournamentPrizesResponse> prizes;

    /**
     * Sums giftValue over the prizes whose prizeTypeValue differs from
     * BalanceType.GIFTS.getCode(), so gift entries add nothing. For example, with one prize of 50
     * carrying the GIFTS code and prizes of 100.5 and 20 with other codes, the result is 120.5. An
     * empty list gives 0. A null list, as left by a missing P key, makes the loop throw
     * NullPointerException.
     */
    public double fund() {
        double fund = 0;
        for (MivoLiaTournamentPrizesResponse prizesResponse : prizes) {
            if (prizesResponse.getPrizeTypeValue() != BalanceType.GIFTS.getCode()) {
                fund += prizesResponse.getGiftValue();
            }
        }
        return fund;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<MivoLiaTournamentPrizesResponse> getPrizes() {
        return prizes;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getWinningCount() {
        return winningCount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPrizes(List<MivoLiaTournamentPrizesResponse> prizes) {
        this.prizes = prizes;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWinningCount(int winningCount) {
        this.winningCount = winningCount;
    }
}
