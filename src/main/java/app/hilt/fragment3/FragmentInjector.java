package app.hilt.fragment3;

/** Injects the dependencies of {@link SportJackpotDetailBottomSheet}. */
public interface FragmentInjector {
  /**
   * Called at most once per fragment, guarded by the injected36 flag.
   */
  void inject(SportJackpotDetailBottomSheet fragment);
}
