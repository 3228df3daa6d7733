/*
 * LiveTopEvent is a JSON-mapped, data-bound row for a live event, holding team names, scores,
 * minute, player turn and sport data. Most display setters raise a property-change notification so
 * bound views update. The id setters for match, sport and tournament raise none. The player turn
 * drives two visibility getters, and the tournament name is looked up on demand from
 * SocketDataManager by match id. Equality combines the BaseData GID check with a field-by-field
 * comparison of the displayed values.
 */
package com.selvetia.app.model.websocket.data.response;

import android.view.View;

import com.selvetia.app.managers.SocketDataManager;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CGId",
        "CtFid",
        "CtID",
        "CtN",
        "EC",
        "Id",
        "IsF",
        "N",
        "SID",
        "SN"
})
public class LiveTopEvent extends BaseData {
    private static final int PLAYER_1_TURN = 1;
    private static final int PLAYER_2_TURN = 2;

    @JsonProperty("CGId")
    private String mTournamentId;

    // The JSON key N fills the away team name, and CtN fills the home team name.
    @JsonProperty("N")
    private String mAwayTeamName;
    private String mAwayTeamScore;
    @JsonProperty("CtN")
    private String mHomeTeamName;
    private String mHomeTeamScore;
    private String mMatch;
    private int mMinute;
    private int mPlayerTurn;
    private int mSportIcon;
    @JsonProperty("SID")
    private int mSportId;
    private int mMatchId;
    // Starts false and takes part in equality, so toggling it makes two otherwise equal events
    // differ.
    private boolean mIsCurrentItem = false;

    @Override
    public boolean equals(Object o) {

        // Names and match text are compared null-safely. The result is true only when the BaseData
        // check also passes, so events without a GID are never equal, and any non-LiveTopEvent
        // gives false.
        if (o instanceof LiveTopEvent) {
            LiveTopEvent p = (LiveTopEvent) o;
            boolean f = mIsCurrentItem == p.isCurrentItem() &&
                    mPlayerTurn == p.getPlayerTurn() &&
                    equalsObjects(mAwayTeamName, p.getAwayTeamName()) &&
                    equalsObjects(mHomeTeamName, p.getHomeTeamName()) &&
                    equalsObjects(mMatch, p.getMatch()) &&
                    mAwayTeamScore == p.getAwayTeamScore() &
                            mHomeTeamScore == p.getHomeTeamScore() &
                            mMinute == p.getMinute() && mSportId == p.getSportId();
            return super.equals(o) && f;
        }
        return false;
    }

    public String getAwayTeamName() {
        return mAwayTeamName;
    }

    public String getAwayTeamScore() {
        return mAwayTeamScore;
    }

    public String getHomeTeamName() {
        return mHomeTeamName;
    }

    public String getHomeTeamScore() {
        return mHomeTeamScore;
    }

    public String getMatch() {
        return mMatch;
    }

    public int getMatchId() {
        return mMatchId;
    }

    public int getMinute() {
        return mMinute;
    }

    // Returns View.VISIBLE only when the turn is 1 and GONE otherwise; getPlayer2TurnVisible does
    // the same for 2, so any other turn value hides both.
    public int getPlayer1TurnVisible() {
        return mPlayerTurn == PLAYER_1_TURN ? View.VISIBLE : View.GONE;
    }

    public int getPlayer2TurnVisible() {
        return mPlayerTurn == PLAYER_2_TURN ? View.VISIBLE : View.GONE;
    }

    public int getPlayerTurn() {
        return mPlayerTurn;
    }

    public int getSportIcon() {
        return mSportIcon;
    }

    public int getSportId() {
        return mSportId;
    }

    public String getTournamentId() {
        return mTournamentId;
    }

    public String getTournamentName() {
        // Looks up by match id rather than tournament id, and returns null when the manager has no
        // tournament for it.
        final BaseData baseData = SocketDataManager.getInstance().getTournamentByItemId(mMatchId);
        return null != baseData ? baseData.getName() : null;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public boolean isCurrentItem() {
        return mIsCurrentItem;
    }

    public void setAwayTeamName(String awayTeamName) {
        mAwayTeamName = awayTeamName;
        notifyPropertyChanged(16);
    }

    public void setAwayTeamScore(String awayTeamScore) {
        mAwayTeamScore = awayTeamScore;
        notifyPropertyChanged(17);
    }

    public void setCurrentItem(boolean currentItem) {
        mIsCurrentItem = currentItem;
        notifyPropertyChanged(52);
    }

    public void setHomeTeamName(String homeTeamName) {
        mHomeTeamName = homeTeamName;
        notifyPropertyChanged(101);
    }

    public void setHomeTeamScore(String homeTeamScore) {
        mHomeTeamScore = homeTeamScore;
        notifyPropertyChanged(102);
    }

    public void setMatch(String match) {
        mMatch = match;
        notifyPropertyChanged(142);
    }

    // Unlike the display setters, this one and the other id setters raise no notification.
    public void setMatchId(int matchId) {
        mMatchId = matchId;
    }

    public void setMinute(int minute) {
        mMinute = minute;
        notifyPropertyChanged(162);
    }

    public void setPlayerTurn(int playerTurn) {
        mPlayerTurn = playerTurn;
        notifyPropertyChanged(180);
        notifyPropertyChanged(181);
    }

    public void setSportIcon(int sportIcon) {
        mSportIcon = sportIcon;
        notifyPropertyChanged(228);
    }

    public void setSportId(int sportId) {
        mSportId = sportId;
    }

    public void setTournamentId(String tournamentId) {
        mTournamentId = tournamentId;
    }
}
