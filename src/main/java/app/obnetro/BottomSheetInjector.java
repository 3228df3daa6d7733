/*
 * Injection hook that HiltBottomSheetFragment casts its component to, targeting
 * WalletTypeBottomSheet.
 */
package app.obnetro;

public interface BottomSheetInjector {
    void inject(WalletTypeBottomSheet pureBetsBottomSheet);
}
