/*
 * Callback that receives a SportTournamentRebuyFragment instance through onRebuyFragment.
 */
package app.config;

import com.selvetia.app.application.sporttournament.rebuy.SportTournamentRebuyFragment;

public interface SportTournamentRebuyCallback {

    void onRebuyFragment(SportTournamentRebuyFragment rebuyFragment);
}
