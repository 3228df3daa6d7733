/*
 * Lets the generated component inject the fields of an AutoBetDetailFragment.
 */
package app.minetia.nav;

import com.selvetia.app.application.minetia.AutoBetDetailFragment;

public interface AutoBetDetailFragmentInjector {
    void inject(AutoBetDetailFragment fragment);
}
