/*
 * Serves a fixed list of fragments to a ViewPager2 by position: the page count equals the list
 * size, and createFragment returns the list's instance rather than a new one.
 */
package app.sports.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragment: Fragment,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
