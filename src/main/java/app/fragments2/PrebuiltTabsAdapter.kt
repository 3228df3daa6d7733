/*
 * Serves a prebuilt list of fragments to a pager with tabCount tabs, titled "Tab 1", "Tab 2" and
 * so on.
 */
package app.fragments2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selvetia.app.application.sporttournament.details.TournamentState

class PrebuiltTabsAdapter(fm: FragmentManager, private  var tabCount: Int , private val type: TournamentState, private val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // With more than one tab, the list needs at least two entries. Positions past 1 reuse
            // fragments[0], and a single tab always gets fragments[0].
            return if(tabCount>1){
                when (position) {
                    0 -> fragments[0]
                    1 -> fragments[1]
                    else -> fragments[0]
                }
            }else  fragments[0]
        }

        override fun getCount(): Int {
            return tabCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            return "Tab " + (position + 1)
        }
    }
