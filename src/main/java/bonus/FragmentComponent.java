/*
 * Declares the injection entry point that supplies dependencies to a
 * BonusSportChampionshipMainFragment.
 */
package bonus;

import com.selvetia.app.application.sports.sportchampionship.BonusSportChampionshipMainFragment;

public interface FragmentComponent {
    void injectFragment(BonusSportChampionshipMainFragment bonusSportChampionshipMainFragment);
}
