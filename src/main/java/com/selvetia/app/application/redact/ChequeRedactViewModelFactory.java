package com.selvetia.app.application.redact;

import com.selvetia.data.analytics.SportAnalyticsManager;

import app.api3.BettingApi;

import ge0.e_2;

public abstract class ChequeRedactViewModelFactory implements e_2 {

    /**
     * Builds a new view model on every call.
     */
    public static ChequeRedactViewModel create(SportAnalyticsManager sportAnalyticsManager, BettingApi bettingApi) {
        return new ChequeRedactViewModel(sportAnalyticsManager, bettingApi);
    }
}
