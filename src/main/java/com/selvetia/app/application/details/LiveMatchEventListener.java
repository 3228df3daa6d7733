/*
 * Callback for live match changes; the home and away scores always arrive together.
 */
package com.selvetia.app.application.details;

public interface LiveMatchEventListener {
    void onScoreChanged(int homeScore, int awayScore);
    void onPeriodChanged(int period);
}
