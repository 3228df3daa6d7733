/*
 * Feeds a FragmentPagerAdapter up to two list fragments from a given list, with the page count
 * fixed at construction.
 */
package app.mivolia.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsPagerAdapter(
    fm: FragmentManager,
    private val count: Int,
    private val fragments: ArrayList<MivoLiaListFragment>
) :
    FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are 1-based: position 0 gives "Tab 1".
        return "Tab ${position + 1}"
    }

    /**
     * With count above 1, positions 0 and 1 map to the first two fragments and any other position
     * falls back to the first. Otherwise every position gets fragments[0], so the list needs at
     * least one entry.
     */
    override fun getItem(position: Int): Fragment {
        return if (count > 1) {
            when (position) {
                0 -> fragments[0]
                1 -> fragments[1]
                else -> fragments[0]
            }
        } else {
            fragments[0]
        }
    }

    override fun getCount(): Int = count
}
