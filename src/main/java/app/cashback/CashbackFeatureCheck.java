/*
 * Feature switch for cashback; isEnabled is hard-wired to return true.
 */
package app.cashback;

public abstract class CashbackFeatureCheck {
    public static boolean isEnabled() {
        return true;
    }
}
