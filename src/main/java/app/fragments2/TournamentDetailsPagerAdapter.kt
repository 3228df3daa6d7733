/*
 * Builds a new fragment on each request. Position 0 gives a LiveTournamentFragment for the state,
 * position 1 a SportTournamentFragment with the id and status filter, and any other position
 * another LiveTournamentFragment.
 */
package app.fragments2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvetia.app.application.sporttournament.details.TournamentState

class TournamentDetailsPagerAdapter(fm: FragmentManager, private  var tabCount: Int , private val type: TournamentState,
                                    private val tournamentId: Int,
                                    private val statusFilter: Int) : androidx.fragment.app.h0_2(fm) {

        override fun q(position: Int): Fragment {
            return when (position) {
                0 -> LiveTournamentFragment(type)
                1 -> SportTournamentFragment( tournamentId = tournamentId, type = type, statusFilter = statusFilter)
                else -> LiveTournamentFragment(type)
            }
        }

        override fun c(): Int {
            // The count comes from the constructor, not from the number of fragment kinds q
            // builds.
            return tabCount
        }

        override fun e(position: Int): CharSequence {
            // Titles count from one, so position 0 reads "Tab 1".
            return "Tab " + (position + 1)
        }
    }
