/*
 * Callback for updated match info; every field, including both ids, is a String.
 */
package com.selvetia.app.application.details;

public interface MatchInfoListener {
    void onMatchInfoUpdated(String competitionName, String competitionId, String dayName, String matchId);
}
