package app.home.seeall;

import com.selvetia.app.application.home.seeall.HomeSeeAllFragment;

/**
 * The generated component is cast to this type and then injects HomeSeeAllFragment.
 */
public interface HomeSeeAllInjector {
    void injectFragment(HomeSeeAllFragment homeSeeAllFragment);
}
