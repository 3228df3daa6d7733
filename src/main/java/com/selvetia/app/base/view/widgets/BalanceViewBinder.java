package com.selvetia.app.base.view.widgets;

import androidx.lifecycle.LiveData;

// Assigns the injected value to the BalanceView's field
public abstract class BalanceViewBinder {
    /**
     * Writes sportBalance directly, so that field must stay visible to this package.
     */
    public static void bindOwner(BalanceView balanceView, LiveData owner) {
        balanceView.sportBalance = owner;
    }
}
