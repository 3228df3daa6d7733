/*
 * Backs a ViewPager2 with one GarneBexFragment per tab, built from the tab's id and promotion type
 * and sharing one height listener. Item ids are the tab ids, and containsItem checks them so
 * FragmentStateAdapter can tell which saved fragments still match a tab.
 */
package app.garnebex

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util4.intOrZero
import com.selvetia.app.application.home.garnebex.models.TortaTraTabItem
import garnebex.HeightUpdateListener
import garnebex.GarneBexFragment

class TortaTraTabsAdapter(
    fragment: Fragment,
    private val tabs: List<TortaTraTabItem>,
    private val heightListener: HeightUpdateListener
) : FragmentStateAdapter(fragment) {

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.id.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return GarneBexFragment.newInstance(tabs[position].id, tabs[position].promotionType, heightListener)
    }

    override fun getItemCount(): Int = tabs.size.intOrZero()

    /**
     * FragmentStateAdapter keys fragments by this id, so tab ids must be distinct.
     */
    override fun getItemId(position: Int): Long = tabs[position].id.toLong()
}
