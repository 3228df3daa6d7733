/*
 * Callback for tab switches that carries the new position and a favorite flag.
 */
package com.selvetia.app.application.details;

public interface MatchTabChangeListener {
    void onTabChanged(int position, boolean isFavorite);
}
