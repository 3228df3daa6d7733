package app.fragments2;

/**
 * Injector for Fragments of type {@link TournamentLeadersFragment}.
 */
public interface StatsFragmentInjector {
  /**
   * StatsBaseFragment.injectOnce casts its component to this type and calls it at most once.
   */
  void inject(TournamentLeadersFragment fragment);
}
