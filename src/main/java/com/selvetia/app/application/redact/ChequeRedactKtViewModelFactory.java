/*
 * Static factory that builds a ChequeRedactKtViewModel, passing the analytics manager and the
 * betting API straight to its constructor.
 */
package com.selvetia.app.application.redact;

import com.selvetia.data.analytics.SportAnalyticsManager;

import app.api3.BettingApi;

import dagger.internal.Factory;

public abstract class ChequeRedactKtViewModelFactory implements Factory {

    public static ChequeRedactKtViewModel create(SportAnalyticsManager sportAnalyticsManager, BettingApi bettingApi) {
        return new ChequeRedactKtViewModel(sportAnalyticsManager, bettingApi);
    }
}
