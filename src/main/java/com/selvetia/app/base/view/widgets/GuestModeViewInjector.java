package com.selvetia.app.base.view.widgets;

// Define the Hilt injector interface for dependency injection
public interface GuestModeViewInjector {
    /**
     * Called once per GuestModeView from GuestModeViewBase.injectOnce, outside edit mode.
     */
    void injectGuestModeView(GuestModeView guestModeView);
}
