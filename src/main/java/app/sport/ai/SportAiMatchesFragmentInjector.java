/*
 * Single-method contract through which the component injects a SportAiMatchesFragment.
 */
package app.sport.ai;

import com.selvetia.app.application.sports.aiseeall.SportAiMatchesFragment;

public interface SportAiMatchesFragmentInjector {
    void injectFragment(SportAiMatchesFragment sportAiMatchesFragment);
}
