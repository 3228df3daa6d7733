/*
 * Injection contract that HiltBottomSheetFragment casts its generated component to when injecting
 * BetShareBottomSheet.
 */
package app.hilt;

public interface FragmentInjector {
    void inject(BetShareBottomSheet fragment);
}
