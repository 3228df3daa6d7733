/*
 * Injection entry point that BaseHiltFragment calls once, passing itself as a ResultsFragment.
 */
package app.results.ui;

import com.selvetia.app.application.results.ResultsFragment;

public interface ResultsFragmentCallback {
    void onResultsFragmentReady(ResultsFragment resultsFragment);
}
