/*
 * Holds one path through the sport tree. The sport, championship and tournament are set once in
 * the constructor and never change. The match starts null and can be set or replaced later through
 * setMatch.
 */
package com.selvetia.app.model.websocket.data;

import androidx.annotation.NonNull;

import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;

public class TreeReferences {
    @NonNull
    private final Championship mChampionship;
    /**
     * This is the only mutable reference. It stays null until setMatch is called, and
     * setMatch(null) clears it again.
     */
    private Match mMatch;
    @NonNull
    private final Sport mSport;
    @NonNull
    private final Tournament mTournament;

    public TreeReferences(@NonNull final Sport sport, @NonNull final Championship championship,
                          @NonNull final Tournament tournament) {
        mSport = sport;
        mChampionship = championship;
        mTournament = tournament;
    }

    @NonNull
    public Championship getChampionship() {
        return mChampionship;
    }

    public Match getMatch() {
        return mMatch;
    }

    @NonNull
    public Sport getSport() {
        return mSport;
    }

    @NonNull
    public Tournament getTournament() {
        return mTournament;
    }

    public void setMatch(final Match match) {
        mMatch = match;
    }
}
