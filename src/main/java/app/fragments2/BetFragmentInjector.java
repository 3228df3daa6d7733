package app.fragments2;

/**
 * Injector for Fragments of type {@link TournamentDetailsFragment}.
 */
public interface BetFragmentInjector {
  /**
   * BetBaseFragment.injectOnce casts its component to this type and calls it at most once.
   */
  void inject(TournamentDetailsFragment fragment);
}
