/*
 * Contract SearchBaseFragment.inject casts its component to for SearchFragment injection.
 */
package app.search.fragment;

import com.selvetia.app.application.search.SearchFragment;

public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment searchFragment);
}
