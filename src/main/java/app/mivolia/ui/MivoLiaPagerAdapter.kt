/*
 * Supplies pages to a FragmentPagerAdapter: getCount reports the tabCount passed in, titles are
 * "Tab n" counted from one, position 1 gets a MivoLiaTabsFragment that also receives the period,
 * and position 0 or any position past 1 gets a MivoLiaDetailsFragment2 wired to both selection
 * callbacks.
 */
package app.mivolia.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportLeagues

class MivoLiaPagerAdapter (
    fm: FragmentManager,
    private var tabCount: Int,private val status: Int,
    private val tournamentId: Int,
    private val period:Int,
    private var onFirstSelected: (Int) -> Unit,
    private var onSecondSelected: (MivoLiaTournamentDetailsSportLeagues) -> Unit,
) : FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence {
        return "Tab ${position + 1}"
    }

    // Return the number of tabs (pages)
    override fun getCount(): Int {
        return tabCount
    }

    // Create a Fragment for each tab
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MivoLiaDetailsFragment2(tournamentId, status).apply {
                setSportClickListener(onFirstSelected)
                setLeagueClickListener(onSecondSelected)

            }
            // Only this page receives period; the details pages get the two click callbacks
            // instead.
            1 -> MivoLiaTabsFragment(tournamentId, status,period)
            else ->
                MivoLiaDetailsFragment2(tournamentId, status).apply {
                    setSportClickListener(onFirstSelected)
                    setLeagueClickListener(onSecondSelected)

                }
        }
    }
}
