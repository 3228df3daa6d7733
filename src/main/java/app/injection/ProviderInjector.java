package app.injection;

import app.user.UserSharedObservable;

/**
 * Injects the dependency into a Fragment of type {@link DoubleDoobleBottomSheetFragment}.
 */
public abstract class ProviderInjector {

  /**
   * Assigns userShared directly; presenter is stored as given.
   */
  public static void injectProvider(DoubleDoobleBottomSheetFragment fragment, UserSharedObservable presenter) {
    fragment.userShared = presenter;
  }
}
