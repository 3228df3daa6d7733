/*
 * Computes tax amounts from a list of rules, each with a tax type, an amount range and a percent,
 * and formats them as currency labels. findTaxPercent returns the percent of the first rule of the
 * given type whose range holds the amount. getTaxBreakdown reduces the combination amount by the
 * type 1 percent, then buildTaxBreakdown looks up types 1, 2 and 3 and fills a sparse array keyed
 * 0 to 4. The calculator is one lazily created shared instance. While taxRules is null, every
 * percent is 0 and the breakdown is empty.
 */
package tax;

import android.content.Context;
import android.util.SparseArray;

import app.common.CurrencySymbols;
import app.format.NumberFormatUtils;

import com.selvetia.app.model.rest.data.response.bet.tax.TaxRulesItem;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.CurrencyFormatter;
import com.selvetia.melbetgh.R;

import java.util.List;
import java.util.Locale;

public final class TaxCalculator {

    private List<TaxRulesItem> taxRules;
    public static TaxCalculator instance;

    public static TaxCalculator getInstance() {
        if (instance == null) {
            instance = new TaxCalculator();
        }

        return instance;
    }

    /**
     * Deducts the tax of type 1 found for {@code win} from {@code taxOnCombination}
     * and builds the breakdown with the result.
     */
    public SparseArray<String> getTaxBreakdown(Context context, double win, double taxOnCombination) {

        int taxOnWinPercent = findTaxPercent(win, 1);
        // The type 1 percent is found from win but deducted from taxOnCombination. When no type 1
        // rule matches, taxOnCombination passes through unchanged.
        double winAfterTax = taxOnWinPercent != 0 ? (taxOnCombination - NumberFormatUtils.percentOf(taxOnCombination, taxOnWinPercent)) : taxOnCombination;

        return buildTaxBreakdown(context, win, winAfterTax);
    }

    /**
     * Keys: 0 and 1 tax of type 1 and the amount after it, 2 tax of type 3,
     * 3 tax of type 2, 4 amount after the tax of type 2 or 3.
     */
    public SparseArray<String> buildTaxBreakdown(Context context, double win, double winAfterTax) {
        // Capacity 5 matches the five possible keys; a key is present only when its tax applies.
        SparseArray<String> breakdown = new SparseArray<>(5);

        int taxOnWinPercent = findTaxPercent(win, 1);
        double taxOnWinAmount = NumberFormatUtils.percentOf(win, taxOnWinPercent);
        double winAfterTaxOnWin = win - taxOnWinAmount;

        int taxOnCombinationPercent = findTaxPercent(winAfterTax, 2);
        // withholdingBase is how far winAfterTax exceeds win. It is negative when winAfterTax is
        // smaller, and type 3 is then looked up for that negative value.
        double withholdingBase = winAfterTax - win;
        int withholdingTaxPercent = findTaxPercent(withholdingBase, 3);

        double withholdingTaxAmount;

        // Type 2 takes precedence: type 3 is used only when no type 2 rule matches, so keys 2 and
        // 3 never both appear.
        if (taxOnCombinationPercent > 0) {

            // Type 2 is charged on the whole winAfterTax, while type 3 below is charged only on
            // withholdingBase.
            withholdingTaxAmount = NumberFormatUtils.percentOf(winAfterTax, taxOnCombinationPercent);
            breakdown.put(3, TaxCalculator.formatTaxLabel(context, withholdingTaxAmount, taxOnCombinationPercent));

        } else if (withholdingTaxPercent > 0) {

            withholdingTaxAmount = NumberFormatUtils.percentOf(withholdingBase, withholdingTaxPercent);
            breakdown.put(2, TaxCalculator.formatTaxLabel(context, withholdingTaxAmount, withholdingTaxPercent));
        } else {

            withholdingTaxAmount = 0d;
        }

        if (taxOnWinPercent > 0) {

            // Keys 0 and 1 are skipped when the computed tax is not positive, for example when win
            // is 0.
            if (taxOnWinAmount > 0) {

                breakdown.put(0, TaxCalculator.formatTaxLabel(context, taxOnWinAmount, taxOnWinPercent));
                // Percent 0 selects the plain currency format with no percent shown.
                breakdown.put(1, TaxCalculator.formatTaxLabel(context, winAfterTaxOnWin, 0));
            }
        }

        if (withholdingTaxAmount > 0) {

            // Key 4 subtracts whichever of the type 2 or type 3 amounts applied from winAfterTax.
            breakdown.put(4, TaxCalculator.formatTaxLabel(context, (winAfterTax - withholdingTaxAmount), 0));
        }

        return breakdown;
    }

    public int findTaxPercent(double amount, int taxType) {
        // An empty list also ends with 0, since the loop finds no match.
        if (taxRules == null) return 0;

        // Rules are checked in list order and the first match wins, so overlapping ranges resolve
        // to the earlier rule.
        for (TaxRulesItem rule : taxRules) {

            double from = rule.getAmountFrom();
            double to = rule.getAmountTo();

            if (taxType == rule.getTaxType()) {

                // A range whose start is above its end has no upper bound.
                if (from > to) {

                    // For example, from 5000 and to 0 matches 5000 and any larger amount.
                    if (amount >= from) {
                        return rule.getTaxPercent();
                    }

                } else {

                    // Both bounds are inclusive: with from 0 and to 1000, amounts 0 and 1000 both
                    // match.
                    if (amount >= from && amount <= to) {
                        return rule.getTaxPercent();
                    }
                }
            }
        }
        return 0;
    }

    public boolean hasTaxRules() {
        return !CollectionsUtils.isNullOrEmpty(taxRules);
    }

    /**
     * A positive percent selects the tax_percentage pattern with amount, currency code and
     * percent; otherwise currency_text is used with amount and code. Both are formatted in the
     * default locale.
     */
    public static String formatTaxLabel(Context context, double amountLabel, int percent) {
        String symbol = CurrencySymbols.getCurrencyCode();
        Locale locale = Locale.getDefault();
        String taxLabel;
        if (percent > 0) {
            taxLabel = String.format(locale,
                    context.getString(R.string.tax_percentage),
                    CurrencyFormatter.formatCurrency(amountLabel),
                    symbol,
                    percent);
        } else {
            taxLabel = String.format(locale,
                    context.getString(R.string.currency_text),
                    CurrencyFormatter.formatCurrency(amountLabel),
                    symbol);
        }

        return taxLabel;
    }
}
