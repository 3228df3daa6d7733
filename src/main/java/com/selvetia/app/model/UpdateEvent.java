/*
 * Mutable event carrying an update type and a sport id, optionally narrowed to a chemp id,
 * tournament, match id, created flag and match type. The three constructors fill progressively
 * more fields. Any field not passed keeps Java defaults: null strings, 0 ints and created false.
 * isLive and isPreMatch are derived from mMatchType rather than stored.
 */
package com.selvetia.app.model;

public final class UpdateEvent {

    private int mUpdateType;
    private String mSportId;
    private String mChempId;
    private String mTournamentId;
    private int mMatchId;
    private int mMatchType;
    private boolean created = false;

    /**
     * Leaves mMatchType at 0, so isLive is false and isPreMatch is true.
     */
    public UpdateEvent(int updateType, String sportId) {
        mUpdateType = updateType;
        mSportId = sportId;
    }

    public UpdateEvent(int updateType, String sportId, String chempId,
                       String tournamentId, int matchId) {
        mUpdateType = updateType;
        mSportId = sportId;
        mChempId = chempId;
        mTournamentId = tournamentId;
        mMatchId = matchId;
    }

    public UpdateEvent(int updateType, String sportId, String chempId,
                       String tournamentId, int matchId, boolean created, int matchType) {
        mUpdateType = updateType;
        mSportId = sportId;
        mChempId = chempId;
        mTournamentId = tournamentId;
        mMatchId = matchId;
        this.created = created;
        mMatchType = matchType;
    }

    public String getChempId() {
        return mChempId;
    }

    public int getMatchId() {
        return mMatchId;
    }

    public int getMatchType() {
        return mMatchType;
    }

    public String getSportId() {
        return mSportId;
    }

    public String getTournamentId() {
        return mTournamentId;
    }

    public int getUpdateType() {
        return mUpdateType;
    }

    public boolean isCreated() {
        return created;
    }

    /**
     * False only when matchType is 0. For example, 1 and 2 both count as live.
     */
    public boolean isLive() {
        return mMatchType != 0;
    }

    /**
     * False only when matchType is 1. A value such as 2 makes both isLive and isPreMatch true.
     */
    public boolean isPreMatch() {
        return mMatchType != 1;
    }

    public void setChempId(String chempName) {
        mChempId = chempName;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    public void setMatchId(int matchId) {
        mMatchId = matchId;
    }

    public void setMatchType(int matchType) {
        mMatchType = matchType;
    }

    public void setSportId(String sportId) {
        mSportId = sportId;
    }

    public void setTournamentId(String tournamentId) {
        mTournamentId = tournamentId;
    }

    /**
     * Unlike the other setters, this one returns this, so the type can be changed and the event
     * passed on in one expression.
     */
    public UpdateEvent setUpdateType(int updateType) {
        mUpdateType = updateType;
        return this;
    }
}
