/*
 * Hook through which the Hilt component injects a CashOutBottomSheet's dependencies.
 */
package app.cashout;

public interface BottomSheetInjector {
    void inject(CashOutBottomSheet bottomSheet);
}
