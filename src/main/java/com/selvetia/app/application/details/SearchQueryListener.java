/*
 * Callback that receives each new search query string.
 */
package com.selvetia.app.application.details;

public interface SearchQueryListener {
    void onSearchQueryChanged(String query);
}
