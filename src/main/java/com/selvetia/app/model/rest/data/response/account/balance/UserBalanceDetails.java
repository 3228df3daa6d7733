/*
 * Holds the user's main, bonus and tournament balances parsed from JSON. As a data-binding
 * observable it notifies bound views when a setter changes a value. The getters add display
 * handling: the main balance is formatted as currency, and the bonus balance is cleared of the -1
 * sentinel and rounded.
 */
package com.selvetia.app.model.rest.data.response.account.balance;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.selvetia.app.utils.CurrencyFormatter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.format.NumberFormatUtils;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class UserBalanceDetails extends BaseObservable {

    @JsonProperty("Balance")
    private double mBalance;
    @JsonProperty("BonusBalance")
    private double mBonusBalance;
    @JsonProperty("TournamentBalance")
    private double mTournamentBalance;
    @JsonProperty("UserBonusTypeId")
    private int mBonusId;

    public double getBalance() {
        return mBalance;
    }

    @NonNull
    public String getBalanceText() {
        return CurrencyFormatter.formatCurrency(mBalance);
    }

    // -1 from the server means no bonus balance
    public double getBonusBalance() {
        // For example, -1.0 yields 0; any other value goes through
        // NumberFormatUtils.roundToFourDecimals before it is returned.
        return NumberFormatUtils.roundToFourDecimals(mBonusBalance == -1.0 ? 0 : mBonusBalance);
    }

    public int getBonusId() {
        return mBonusId;
    }

    public double getTournamentBalance() {
        return mTournamentBalance;
    }

    public void setBalance(double balance) {
        this.mBalance = balance;
        // setBalance notifies two binding ids, and the other setters one each. These numbers must
        // match the ids the binding layer generates, or bound views will not refresh.
        notifyPropertyChanged(18);
        notifyPropertyChanged(19);
    }

    public void setBonusBalance(double bonusBalance) {
        this.mBonusBalance = bonusBalance;
        notifyPropertyChanged(27);
    }

    public void setTournamentBalance(float tournamentBalance) {
        this.mTournamentBalance = tournamentBalance;
        notifyPropertyChanged(271);
    }

    @NonNull
    @Override
    public String toString() {
        return "UserBalanceDetails{" +
                "balance=" + mBalance +
                ", bonusBalance=" + mBonusBalance +
                ", TournamentBalance=" + mTournamentBalance +
                '}';
    }

}
