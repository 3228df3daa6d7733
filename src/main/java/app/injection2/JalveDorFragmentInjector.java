package app.injection2;

/**
 * Injector interface for MegaBetOfferDialog.
 *
 * Called from HiltSupportFragment.injectIfNeeded().
 */
public interface JalveDorFragmentInjector {
    /**
     * HiltSupportFragment casts its generated component to this type before this call.
     */
    void injectFragment(MegaBetOfferDialog fragment);
}
