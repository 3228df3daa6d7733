package app.fragments2;

/**
 * Injector for Fragments of type {@link SportTournamentFragment}.
 */
public interface LiveFragmentInjector {
  /**
   * LiveBaseFragment.injectOnce casts its component to this type and calls it at most once.
   */
  void inject(SportTournamentFragment fragment);
}
