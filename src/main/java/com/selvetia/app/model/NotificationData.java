/*
 * Mutable holder for four string ids: notification, client, match and tournament. The constructor
 * sets all four together, and each has its own setter. Nothing is validated, so null is accepted
 * for any field.
 */
package com.selvetia.app.model;

public final class NotificationData {
    private String notificationId;
    private String clientId;
    private String matchId;

    private String tournamentId;

    /**
     * The arguments are all Strings, so swapping two of them still compiles; keep the order
     * notification, client, match, tournament.
     */
    public NotificationData(String notificationId, String clientId, String matchId, String tournamentId) {
        this.notificationId = notificationId;
        this.clientId = clientId;
        this.matchId = matchId;
        this.tournamentId = tournamentId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }
}
