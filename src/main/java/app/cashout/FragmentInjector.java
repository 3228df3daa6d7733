/*
 * Hook through which the Hilt component injects an AutoCashOutFragment's dependencies.
 */
package app.cashout;

public interface FragmentInjector {
    void inject(AutoCashOutFragment fragment);
}
