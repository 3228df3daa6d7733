/*
 * Declares injectFragment, which accepts a SportMatchesMainFragment and returns nothing.
 */
package app.matchlist;

import com.selvetia.app.application.sports.matches.SportMatchesMainFragment;

public interface SportMatchesMainFragmentComponent {
    void injectFragment(SportMatchesMainFragment fragment);
}
