/*
 * Live top-event entry used as a tournament: it keeps its own id, favorite flag and tournament id
 * (CGId) under separate JSON keys, and reads the championship and tournament names from the
 * inherited home and away team name slots.
 */
package com.selvetia.app.model.websocket.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CGId", "IsF"})
public final class TopTournament extends LiveTopEvent {

    @JsonProperty("IsF")             // Is Favorite
    private boolean mIsFavorite;

    @JsonProperty("CGId")
    private String mTournamentId;

    @JsonProperty("Id")
    private int mId;

    // Shadows the inherited accessor with a field of its own, bound to the Id key.
    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        this.mId = id;
    }

    @JsonProperty("IsF")
    public boolean isFavorite() {
        return mIsFavorite;
    }

    @JsonProperty("IsF")
    public void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
        // Raises the same property id that Tournament.setFavorite uses, after the value is stored.
        notifyPropertyChanged(79);
    }

    @Override
    @JsonProperty("CGId")
    public String getTournamentId() {
        return mTournamentId;
    }

    @Override
    @JsonProperty("CGId")
    public void setTournamentId(String tournamentId) {
        mTournamentId = tournamentId;
    }

    public String getChampionshipName() {
        return getHomeTeamName();
    }

    @Override
    public String getTournamentName() {
        return getAwayTeamName();
    }

    // Equality needs the favorite flag, tournament id and GId all to match; the integer id and
    // names are ignored, so two entries that differ only in favorite state are unequal.
    @Override
    public boolean equals(Object o) {
        if (o instanceof TopTournament) {
            TopTournament tournament = (TopTournament) o;
            return (mIsFavorite == tournament.isFavorite() &&
                    mTournamentId.equals(tournament.getTournamentId()) &&
                    BaseData.equalsObjects(mGId, tournament.getGId()));
        }
        return false;
    }
}
