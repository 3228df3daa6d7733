package unnamed

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.j0_2
import app.mivolia.MivoLiaCurrentFragment
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWithLeaderboard

class MivoLiaTournamentPagerAdapter(fm: FragmentManager) :
    j0_2(fm, 1) {

    private var tournaments: List<MivoLiaTournamentWithLeaderboard> = emptyList()
    /**
     * Only pages that are currently instantiated are tracked. They are added in g and removed in
     * a.
     */
    private val fragmentsByPosition = SparseArray<MivoLiaCurrentFragment>()

    override fun a(container: ViewGroup, position: Int, item: Any) {
        fragmentsByPosition.remove(position)
        super.a(container, position, item)
    }

    override fun c(): Int = tournaments.size

    override fun g(container: ViewGroup, position: Int): Any {
        val fragment = super.g(container, position)
        // The cast relies on q always creating MivoLiaCurrentFragment.
        fragmentsByPosition.put(position, fragment as MivoLiaCurrentFragment)
        return fragment
    }

    override fun q(position: Int): Fragment {
        return MivoLiaCurrentFragment(tournaments[position])
    }

    fun setTournaments(newTournaments: List<MivoLiaTournamentWithLeaderboard>) {
        // If size same -> update existing fragments
        if (newTournaments.size == tournaments.size) {
            tournaments = newTournaments
            for (i in newTournaments.indices) {
                val fragment = fragmentsByPosition.get(i)
                fragment?.updateTournamentData(newTournaments[i])
            }
        } else {
            // size changed -> full replacement needed
            tournaments = newTournaments
            i()
        }
    }
}
