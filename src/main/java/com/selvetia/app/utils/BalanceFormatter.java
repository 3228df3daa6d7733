/*
 * Formats a balance as text by passing it to formatOdds together with the odds format currently
 * read from AppSessionState.
 */
package com.selvetia.app.utils;

import com.selvetia.app.managers.AppSessionState;

import app.format.OddsFormatUtilsKt;

public abstract class BalanceFormatter {

    public static final String formatBalance(double balance) {
        return OddsFormatUtilsKt.formatOdds(balance, AppSessionState.getOddsFormat());
    }
}
