/*
 * Injection hook that a component implements to inject HomeFragment.
 */
package app.home.view;

import com.selvetia.app.application.home.view.HomeFragment;

public interface HomeViewInjector {
    void inject(HomeFragment homeFragment);
}
