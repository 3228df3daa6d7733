package app.injection2;

/**
 * Injector interface for MegaBetStakeDialog.
 *
 * Called from HiltBaseFragment.injectIfNeeded().
 */
public interface HiltFragmentInjector {
    /**
     * The generated component is cast to this type before this method is called.
     */
    void injectHiltFragment(MegaBetStakeDialog fragment);
}
