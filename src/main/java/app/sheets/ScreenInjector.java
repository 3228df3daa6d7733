/*
 * Member-injection entry point for a CasinoJackpotDetailBottomSheet; HiltBottomSheetBase calls it
 * on attach.
 */
package app.sheets;

public interface ScreenInjector {
    void injectScreen(CasinoJackpotDetailBottomSheet screen);
}
