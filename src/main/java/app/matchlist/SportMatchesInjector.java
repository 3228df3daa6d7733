package app.matchlist;

import com.selvetia.app.application.sports.matches.SportMatchesFragment;

/**
 * The component returned by BindingHiltFragment.generatedComponent() is cast to this type. inject runs once per
 * fragment.
 */
public interface SportMatchesInjector {
    void inject(SportMatchesFragment fragment);
}
