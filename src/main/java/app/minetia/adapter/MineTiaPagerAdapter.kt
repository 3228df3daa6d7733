/*
 * Supplies ViewPager2 pages for the bets screen, one page per string key in pagerFragments. Only
 * the "MY_BET" page gets callbacks: the tab-selection, bet-click and error handlers. Each setter
 * must be called before that page is created, because the fragment receives the handler the
 * adapter holds at that moment.
 */
package app.minetia.adapter

import androidx.fragment.app.Fragment
import com.selvetia.app.application.minetia.tabs.MyBetsFragment
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.utils.ErrorMessageWithType
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.minetia.ui.BetDetailFragment
import app.minetia.ui.EditedMineTiaFragment

class MineTiaPagerAdapter(
    fragment: Fragment,
    private val pagerFragments: List<String>,
    private val errorMessage: (ErrorMessageWithType) -> Unit,
) : FragmentStateAdapter(fragment) {

    /**
     * Both handlers default to no-ops, so a page created before the setters run does nothing on a
     * click or tab change.
     */
    private var onBetClick: (DraveNorEntity) -> Unit = {}
    private var onTabSelected: (Int) -> Unit = {}

    fun setOnTabSelected(onTabSelected: (Int) -> Unit) {
        this.onTabSelected = onTabSelected
    }

    fun setOnBetClick(onBetClick: (DraveNorEntity) -> Unit) {
        this.onBetClick = onBetClick
    }

    /**
     * The page type comes from the string key at this position; unknown keys fall back to
     * EditedMineTiaFragment, the same as "EDIT_BETS".
     */
    override fun createFragment(position: Int): Fragment = when (pagerFragments[position]) {
        "MY_BET" -> MyBetsFragment.newInstance(onTabSelected).apply {
            setEntityClickListener(onBetClick)
            setErrorListener(errorMessage)
        }

        "CASHOUT_HISTORY" -> BetDetailFragment.newInstance()
        "EDIT_BETS" -> EditedMineTiaFragment.newInstance()
        else -> EditedMineTiaFragment.newInstance()
    }

    /**
     * The page count equals the number of keys, with duplicates counted.
     */
    override fun getItemCount(): Int = pagerFragments.size
}
