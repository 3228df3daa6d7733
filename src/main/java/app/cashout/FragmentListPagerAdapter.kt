/*
 * Feeds a ViewPager2 from a fixed list of fragment instances: each page index returns the fragment
 * at that index, and there is one page per list entry.
 */
package app.cashout

import androidx.fragment.app.Fragment
import app.util4.orZero
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListPagerAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {
    
    override fun createFragment(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments[position]
    }
    
    override fun getItemCount(): Int {
        return fragments.size.orZero()
    }
}
