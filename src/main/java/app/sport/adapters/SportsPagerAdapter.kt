/*
 * Supplies two search pages to a ViewPager2: an events page that honours liveOnly, and a leagues
 * page.
 */
package app.sport.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.search.fragment.SearchCategory
import app.ui.search.SearchFragment2
import app.ui.search.TournamentSearchFragment

class SportsPagerAdapter(
    private val liveOnly: Boolean,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Positions are matched to SearchCategory ordinals, so reordering that enum changes where
        // each page appears; any other position falls back to events.
        return when (position) {
            SearchCategory.EVENTS.ordinal -> SearchFragment2.newInstance(liveOnly)
            SearchCategory.LEAGUES.ordinal -> TournamentSearchFragment.newInstance()
            else -> SearchFragment2.newInstance(liveOnly)
        }
    }

}
