package app.mivolia.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h0_2

class MivoLiaTabsAdapter(fm: FragmentManager, private var count:Int, private val cards: ArrayList<MivoLiaTabFragment>) :
    h0_2(fm) {

    /**
     * This count drives the positions passed to q, which indexes cards directly, so it must not
     * exceed cards.size.
     */
    override fun c(): Int {
        return count
    }

    override fun e(position: Int): CharSequence {
        return "Tab ${position + 1}"
    }

    override fun q(position: Int): Fragment {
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
