/*
 * Declares a single inject call taking a MarketDetailsFragment.
 */
package app.hilt.fragment;

public interface MarketDetailsInjector {
    void inject(final MarketDetailsFragment fragment);
}
