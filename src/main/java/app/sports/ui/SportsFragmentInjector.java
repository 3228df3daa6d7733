/*
 * One call a component provides to inject a SportsFragment.
 */
package app.sports.ui;

import com.selvetia.app.application.sports.SportsFragment;

/**
 * Injector interface for SportsFragment.
 */
public interface SportsFragmentInjector {
    void injectSportsFragment(SportsFragment fragment);
}
