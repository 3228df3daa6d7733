package com.selvetia.app.base.view.widgets;

// Injector interface for Hilt to add dependency injection to the view
public interface BalanceViewInjector {
    /**
     * Called once per BalanceView from BalanceViewBase.injectOnce, outside edit mode.
     */
    void injectBalanceView(BalanceView balanceView);
}
