/*
 * Component method that LiveMatchDetailsHiltFragment calls once to inject a
 * LiveMatchDetailsFragment.
 */
package com.selvetia.app.application.details;

public interface LiveMatchDetailsEntryPoint {
    void inject(LiveMatchDetailsFragment fragment);
}
