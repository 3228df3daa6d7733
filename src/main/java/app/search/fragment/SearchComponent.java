/*
 * Single type joining match-update, item-click and sport-tab-page listener contracts.
 */
package app.search.fragment;

import app.live.MatchUpdateListener;

import listener.ItemClickListener;
import tabs.SportTabPage;

public interface SearchComponent extends MatchUpdateListener, ItemClickListener, SportTabPage {
}
