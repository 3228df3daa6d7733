/*
 * Bundles the selected search category with the event and league counts.
 */
package app.landing.searchtabs

import app.search.fragment.SearchCategory

data class SearchTabsConfig(val selectTab : SearchCategory, val eventsSize : Int, val leaguesSize : Int)
