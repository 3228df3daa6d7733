package app.mivolia.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MivoLiaTabsAdapter(fm: FragmentManager, private var count:Int, private val cards: ArrayList<MivoLiaTabFragment>) :
    FragmentPagerAdapter(fm) {

    /**
     * This count drives the positions passed to getItem, which indexes cards directly, so it must not
     * exceed cards.size.
     */
    override fun getCount(): Int {
        return count
    }

    override fun getPageTitle(position: Int): CharSequence {
        return "Tab ${position + 1}"
    }

    override fun getItem(position: Int): Fragment {
        return findFragmentByPeriod(cards[position].getPeriod())
    }

    /**
     * Returns the first card with the given period, and falls back to the first card.
     */
    private fun findFragmentByPeriod(period:Int):MivoLiaTabFragment{
        cards.forEach {
            if (it.getPeriod() == period){
                return it
            }
        }
        return cards[0]
    }
}
