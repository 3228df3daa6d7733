package app.sheets;

/**
 * Injects dependencies into a {@link BaseBottomSheetFragment}.
 */
public interface FragmentInjector {
    /**
     * Called once per fragment from inject(), guarded by its injected flag.
     */
    void injectFragment(BaseBottomSheetFragment fragment);
}
