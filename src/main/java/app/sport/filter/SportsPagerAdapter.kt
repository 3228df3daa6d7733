/*
 * Supplies a ViewPager2 with two pages: the position equal to SportMode.LIVE's ordinal gets live
 * championships, any other position gets SportsFragment.newInstance(false).
 */
package app.sport.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvetia.app.application.live.championship.LiveChampionshipsFragment
import com.selvetia.app.application.sports.SportsFragment

class SportsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == SportMode.LIVE.ordinal) LiveChampionshipsFragment() else SportsFragment.newInstance(false)

    override fun containsItem(itemId: Long): Boolean {
        return 0 <= itemId && itemId < itemCount
    }

    /**
     * Ids equal positions, so containsItem's range check accepts exactly ids 0 and 1, matching the
     * two pages.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
