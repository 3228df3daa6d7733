package app.tournament2;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo;

/**
 * Reports a selected tournament along with an index, a text value and an integer value.
 */
public interface SportTournamentListener {
    void onTournamentSelected(SportTournamentInfo sportTournamentInfo, int index, String text, int value);
}
