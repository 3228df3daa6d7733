package app.fragments2;

/**
 * Injector for Fragments of type {@link TournamentPrizeFragment}.
 */
public interface ResultsFragmentInjector {
  /**
   * ResultsBaseFragment.injectOnce casts its component to this type and calls it at most once.
   */
  void inject(TournamentPrizeFragment fragment);
}
