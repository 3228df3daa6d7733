/*
 * Supplies the ViewPager2 pages of the group-stage screen, one fragment per SportsTab entry. Page
 * positions follow the enum's declaration order, so reordering SportsTab reorders the tabs.
 * FragmentStateAdapter asks for each fragment through createFragment when it needs it.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.betting2.SportsTab
import leaderboard.GroupStageLeaderboardFragment
import app.hilt.gamepage.GroupStageStandingsFragment
import com.selvetia.app.application.groupstage.group.GroupMatchesFragment
import conditions.ConditionsFragment
import rules.RulesFragment

class GroupStageTabsAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // position must lie in 0 until entries.size, which getItemCount guarantees; a wider count
        // would throw IndexOutOfBoundsException here.
        val tab = SportsTab.entries[position]
        return when (tab) {
            SportsTab.Matches -> GroupMatchesFragment.newInstance()
            SportsTab.Leaderboard -> GroupStageLeaderboardFragment.newInstance()
            SportsTab.Standings -> GroupStageStandingsFragment.newInstance()
            // Conditions is built with create(), while the other tabs use newInstance().
            SportsTab.Conditions -> ConditionsFragment.create()
            SportsTab.Rules -> RulesFragment.newInstance()
        }
    }

    /**
     * One page per SportsTab entry, matching the branches in createFragment.
     */
    override fun getItemCount(): Int = SportsTab.entries.size
}
