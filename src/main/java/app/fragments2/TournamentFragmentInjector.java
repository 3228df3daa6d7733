package app.fragments2;

import com.selvetia.app.application.sporttournament.details.NewTournamentDetailsFragment;

/**
 * Injector for Fragments of type {@link NewTournamentDetailsFragment}.
 */
public interface TournamentFragmentInjector {
  /**
   * TournamentDetailsBaseFragment.injectOnce casts its component to this type and calls it at most
   * once.
   */
  void inject(NewTournamentDetailsFragment fragment);
}
