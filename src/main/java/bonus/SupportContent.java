package bonus;

import com.selvetia.app.application.sports.sportchampionship.SportChampionshipMainFragment;

/**
 * Entry point through which the generated component injects SportChampionshipMainFragment.
 */
public interface SupportContent {
    void injectFragment(SportChampionshipMainFragment sportChampionshipMainFragment);
}
