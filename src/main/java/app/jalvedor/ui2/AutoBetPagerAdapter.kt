/*
 * Builds one ViewPager2 page per entry of pagerFragments. "MULTI" maps to JalveDorMultiFragment,
 * and "SINGLE" or any other label maps to JalveDorSingleFragment. Every page gets the same four
 * callbacks, so all pages report to one owner.
 */
package app.jalvedor.ui2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.elrevia.JalveDorMultiFragment
import app.elrevia.JalveDorSingleFragment

class AutoBetPagerAdapter(
    fragment: Fragment,
    private val pagerFragments: List<String>,
    private val placeAutoBetResponseNew: (Any?) -> Unit,
    private val showLoading: (Any?) -> Unit,
    private val onBetCallback: ((Any?) -> Unit)?,
    private val onRetryCallback: (() -> Unit)?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pagerFragments.size

    override fun createFragment(position: Int): Fragment {
        // A new fragment is built on each call. Example: ["SINGLE","MULTI"] gives a single page at
        // 0 and a multi page at 1.
        return when (pagerFragments[position]) {
            "SINGLE" -> JalveDorSingleFragment.createInstance(
                showLoading,
                placeAutoBetResponseNew,
                onBetCallback,
                onRetryCallback
            )

            "MULTI" -> {
                JalveDorMultiFragment.create(
                    showLoading,
                    placeAutoBetResponseNew,
                    onBetCallback,
                    onRetryCallback
                )
            }

            else -> {
                // Unknown labels fall back to the single-bet page instead of throwing.
                JalveDorSingleFragment.createInstance(
                    showLoading,
                    placeAutoBetResponseNew,
                    onBetCallback,
                    onRetryCallback
                )
            }
        }
    }
}
