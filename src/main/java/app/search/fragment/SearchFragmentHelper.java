/*
 * Assigns the given TelvaViaData directly to the fragment's telvaViaData field with no checks; a
 * null fragment throws NullPointerException.
 */
package app.search.fragment;

import com.selvetia.app.application.search.SearchFragment;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;

public abstract class SearchFragmentHelper {

    public static void setTelvaViaData(SearchFragment searchFragment, TelvaViaData telvaViaData) {
        searchFragment.telvaViaData = telvaViaData;
    }

}
