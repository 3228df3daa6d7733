/*
 * Gives the pager fragments from a prebuilt list of prize cards, looking each position up by its
 * card's period, and reports tabCount as the page count.
 */
package app.fragments2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod

class CardsPagerAdapter(fm: FragmentManager, private  var tabCount: Int , private  val cards:ArrayList<TournamentPrizeFragment>
) : androidx.fragment.app.FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // tabCount must not exceed cards.size, or cards[position] throws; with duplicate
            // periods, a later position gets the earliest matching card.
            return findCardForPeriod(cards[position].period)
        }

    private fun findCardForPeriod(period: MivoLiaPeriod): TournamentPrizeFragment {
        return  cards.find { it.period == period }?:cards[0]
    }

        override fun getCount(): Int {
            return tabCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            return "Tab " + (position + 1)
        }
    }
