/*
 * Declares inject for a SportMatchesFragment2; BaseSportMatchesFragment casts its component to
 * this type.
 */
package app.matchlist;

import com.selvetia.app.application.sports.matches.SportMatchesFragment2;

public interface SportMatchesMainFragmentInjector {
    void inject(SportMatchesFragment2 instance);
}
