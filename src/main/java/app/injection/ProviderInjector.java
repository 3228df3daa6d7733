package app.injection;

import ag0.p0;

/**
 * Injects the dependency into a Fragment of type {@link DoubleDoobleBottomSheetFragment}.
 */
public abstract class ProviderInjector {

  /**
   * Assigns userShared directly; presenter is stored as given.
   */
  public static void injectProvider(DoubleDoobleBottomSheetFragment fragment, p0 presenter) {
    fragment.userShared = presenter;
  }
}
