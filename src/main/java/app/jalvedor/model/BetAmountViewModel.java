/*
 * Holds a bet amount for data binding: the constructor keeps the amount only if its formatted text
 * re-parses as positive, else dValue, and getters render it as currency, plus-signed text or input
 * text.
 */
package app.jalvedor.model;

import androidx.databinding.BaseObservable;

import com.selvetia.app.utils.CurrencyFormatter;
import com.selvetia.data.configs.Config;

import app.util4.NumberFormatKt;

public final class BetAmountViewModel extends BaseObservable {

    private double amount;
    private String inputValue;

    public BetAmountViewModel(double amount, double dValue) {
        String s;
        // Formats with the configured rounding and drops spaces; text with commas but no dot turns
        // commas into dots ("1234,50" gives "1234.50"), otherwise commas are removed ("1,234.50"
        // gives "1234.50").
        s = NumberFormatKt.formatPositiveWithDecimals(amount, Config.getCurrencyRounding()).replace(" ", "");
        if (s.contains(",") && !s.contains(".")) {
            s = s.replace(",", ".");
        } else {
            s = s.replace(",", "");
        }
        // Unparsable text, or text reading zero or below, selects dValue instead.
        if (isNumeric(s) && Double.parseDouble(s) > 0) {
            this.amount = amount;
        } else {
            this.amount = dValue;
        }
        this.inputValue = String.valueOf(amount);
    }

    public String getFormattedAmount() {
        return CurrencyFormatter.formatCurrency(amount);
    }

    public String getSignedAmount() {
        return String.format("%s%s", "+", NumberFormatKt.formatPositiveWithDecimals(amount, Config.getCurrencyRounding()));
    }

    public String getInputValue() {
        return inputValue;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isNumeric(String string) {
        if (string == null || string.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(string);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
        // Notifies observers after the field is set.
        notifyPropertyChanged(130);
    }
}
