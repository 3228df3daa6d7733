package app.tournament2;

import com.selvetia.app.application.sporttournament.tournamentmain.SportTournamentMainFragment;

/**
 * Declares how a component injects dependencies into the tournament main fragment.
 */
public interface SportTournamentInjector {
    void injectFragment(SportTournamentMainFragment sportTournamentMainFragment);
}
