/*
 * Serves ViewPager2 pages from three bet-type fragments built once when the adapter is
 * constructed, each wired to the same four callbacks. The page count follows pagerFragments.
 * getFragmentAt lets the host reach a stored fragment by index.
 */
package app.jalvedor.ui2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.jalvedor.BaseFragment
import app.jalvedor.JalveDorMultiFragment
import app.jalvedor.JalveDorSingleFragment
import app.jalvedor.SystemJalveDorFragment

class BetTypePagerAdapter(
    fragment: Fragment,
    private val pagerFragments: List<String>,
    private val placeBetResponseNew: (Any?) -> Unit,
    private val showLoading: (Any?) -> Unit,
    private val onBetCallback: ((Any?) -> Unit)?,
    private val onRetryCallback: (() -> Unit)?
) : FragmentStateAdapter(fragment) {

    // Fragments created once, in the order single, multi, system
    private val fragments: List<BaseFragment> = listOf(
        JalveDorSingleFragment.create(showLoading, placeBetResponseNew, onBetCallback, onRetryCallback),
        JalveDorMultiFragment.create5(showLoading, placeBetResponseNew, onBetCallback, onRetryCallback),
        SystemJalveDorFragment.newInstance(showLoading, placeBetResponseNew, onBetCallback, onRetryCallback)
    )
    
    override fun getItemCount(): Int = pagerFragments.size

    /**
     * For a known label, the fragment is picked by position, not by label, so page i shows
     * fragments[i]. A position of 3 or more throws IndexOutOfBoundsException. Any other label
     * gives fragments[0].
     */
    override fun createFragment(position: Int): BaseFragment {
        return when (pagerFragments[position]) {
            "SINGLE" -> fragments[position]
            "SYSTEM" -> fragments[position]
            "MULTI" -> fragments[position]
            else -> fragments[0] // Default to SINGLE if unknown type
        }
    }
    
    /**
     * Returns the stored fragment at the given position, or null if there is none.
     */
    fun getFragmentAt(position: Int): BaseFragment? {
        // The check runs against the three stored fragments, not pagerFragments, so any index
        // outside 0..2 gives null.
        return if (position in fragments.indices) {
            fragments[position]
        } else null
    }
}
