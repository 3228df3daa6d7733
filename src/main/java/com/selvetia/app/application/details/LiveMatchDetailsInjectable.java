/*
 * Component method that BaseDataBindingFragment calls once to inject a TournamentInfoBottomSheet.
 */
package com.selvetia.app.application.details;

public interface LiveMatchDetailsInjectable {
    void inject(TournamentInfoBottomSheet fragment);
}
