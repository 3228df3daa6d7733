/*
 * Shows one MivoLiaCurrentFragment page per tournament in a fragment state pager. setTournaments
 * pushes new data into live pages when the count is unchanged, and otherwise swaps the list and
 * calls notifyDataSetChanged. Live pages are found through fragmentsByPosition, which
 * instantiateItem and destroyItem keep in step with the pager.
 */
package unnamed

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.mivolia.MivoLiaCurrentFragment
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWithLeaderboard

/**
 * With this behavior, only the visible page is resumed and the other kept pages stay started.
 */
class MivoLiaTournamentPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tournaments: List<MivoLiaTournamentWithLeaderboard> = emptyList()
    /**
     * Only pages that are currently instantiated are tracked. They are added in instantiateItem and
     * removed in destroyItem.
     */
    private val fragmentsByPosition = SparseArray<MivoLiaCurrentFragment>()

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragmentsByPosition.remove(position)
        super.destroyItem(container, position, item)
    }

    override fun getCount(): Int = tournaments.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // The cast relies on getItem always creating MivoLiaCurrentFragment.
        fragmentsByPosition.put(position, fragment as MivoLiaCurrentFragment)
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        // The superclass calls this only when it has no fragment at the position, so the page is
        // built from whatever list tournaments holds at that moment.
        return MivoLiaCurrentFragment(tournaments[position])
    }

    fun setTournaments(newTournaments: List<MivoLiaTournamentWithLeaderboard>) {
        // If size same -> update existing fragments
        if (newTournaments.size == tournaments.size) {
            tournaments = newTournaments
            for (i in newTournaments.indices) {
                val fragment = fragmentsByPosition.get(i)
                // Pages not instantiated give null and are skipped; they read the new list later
                // through getItem. For example, with three tournaments and pages 0 and 1 live,
                // only those two are updated.
                fragment?.updateTournamentData(newTournaments[i])
            }
        } else {
            // size changed -> full replacement needed
            tournaments = newTournaments
            notifyDataSetChanged()
        }
    }
}
