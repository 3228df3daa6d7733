/*
 * Holds the amounts that can be moved out of the casino, poker and sport balances, each of which
 * is null when absent from the JSON, and answers whether a requested transfer is covered.
 * hasTransfer checks casino first, then poker, and skips any null balance. The sport balance is
 * only exposed through its getter.
 */
package com.selvetia.app.model.rest.data.response.bet;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SportAndCasinoBalance {

    @JsonProperty("CasinoTransferBalance")
    private Double casinoTransferBalance;
    @JsonProperty("PokerTransferBalance")
    private Double pokerTransferBalance;
    @JsonProperty("SportTransferBalance")
    private Double sportTransferBalance;

    public Double getCasinoTransferBalance() {
        return casinoTransferBalance;
    }

    public Double getPokerTransferBalance() {
        return pokerTransferBalance;
    }

    public Double getSportTransferBalance() {
        return sportTransferBalance;
    }

    public boolean hasEnoughCasinoBalance(double transferAmount) {
        // The comparison is strict: a balance of 50.0 against a transfer of 50.0 gives false. The
        // field is unboxed, so a null casino balance throws NullPointerException; hasTransfer
        // checks for null before calling.
        return casinoTransferBalance > transferAmount;
    }

    public boolean hasEnoughPokerBalance(double transferAmount) {
        // Same strict rule and null precondition as the casino check.
        return pokerTransferBalance > transferAmount;
    }

    public boolean hasTransfer(double transferAmount) {
        return (casinoTransferBalance != null && hasEnoughCasinoBalance(transferAmount))
                || (pokerTransferBalance != null && hasEnoughPokerBalance(transferAmount));
    }

    public void setCasinoTransferBalance(Double casinoTransferBalance) {
        this.casinoTransferBalance = casinoTransferBalance;
    }

    public void setPokerTransferBalance(Double pokerTransferBalance) {
        this.pokerTransferBalance = pokerTransferBalance;
    }

    public void setSportTransferBalance(Double sportTransferBalance) {
        this.sportTransferBalance = sportTransferBalance;
    }

}
