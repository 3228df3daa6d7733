/*
 * Declares the one method that Hilt_LandingActivity calls to inject a LandingActivity.
 */
package com.selvetia.app.application.landing;

public interface LandingActivityComponent {
    void injectLandingActivity(LandingActivity landingActivity);
}
