package app.injection;

/**
 * Injector for Fragments of type {@link DoubleDoobleBottomSheetFragment}.
 */
public interface ComponentInjector {
  /**
   * HiltBottomSheetFragment.injectOnce casts its component to this type and calls it at most once.
   */
  void inject(DoubleDoobleBottomSheetFragment fragment);
}
