/*
 * Declares the single inject call that takes a BonusSportMatchesMainFragment.
 */
package app.matchlist;

import com.selvetia.app.application.sports.matches.BonusSportMatchesMainFragment;

public interface BonusSportMatchesInjector {
  void inject(BonusSportMatchesMainFragment instance);
}
