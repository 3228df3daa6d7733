/*
 * Turns amounts into text through NumberFormatUtils.formatFloored with its boolean argument set to
 * false; the two methods differ only in where the number of decimal places comes from.
 */
package com.selvetia.app.utils;

import com.selvetia.data.configs.Config;

import app.format.NumberFormatUtils;

/**
 * Utility for formatting currency amounts.
 */
public abstract class CurrencyFormatter {

    public static final String formatCurrency(double amount) {
        return NumberFormatUtils.formatFloored(amount, false, Config.getCurrencyRounding());
    }

    /**
     * Uses the caller's decimalPlaces in place of Config.getCurrencyRounding().
     */
    public static final String formatCurrencyWithDecimals(double amount, int decimalPlaces) {
        return NumberFormatUtils.formatFloored(amount, false, decimalPlaces);
    }
}
