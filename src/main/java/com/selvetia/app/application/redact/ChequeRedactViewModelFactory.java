package com.selvetia.app.application.redact;

import com.selvetia.data.analytics.SportAnalyticsManager;

import app.api3.BettingApi;

import dagger.internal.Factory;

public abstract class ChequeRedactViewModelFactory implements Factory {

    /**
     * Builds a new view model on every call.
     */
    public static ChequeRedactViewModel create(SportAnalyticsManager sportAnalyticsManager, BettingApi bettingApi) {
        return new ChequeRedactViewModel(sportAnalyticsManager, bettingApi);
    }
}
