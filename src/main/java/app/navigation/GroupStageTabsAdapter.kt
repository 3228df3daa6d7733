package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.betting2.SportsTab
import leaderboard.GroupStageLeaderboardFragment
import app.hilt.gamepage.GroupStageStandingsFragment
import com.selvetia.app.application.groupstage.group.GroupMatchesFragment
import conditions.ConditionsFragment
import q8.a_2
import rules.RulesFragment

class GroupStageTabsAdapter(fragment: FragmentActivity) : a_2(fragment) {

    override fun g(position: Int): Fragment {
        // Position follows SportsTab declaration order, so reordering the enum reorders the pages;
        // an out-of-range position throws.
        val tab = SportsTab.entries[position]
        return when (tab) {
            SportsTab.Matches -> GroupMatchesFragment.newInstance()
            SportsTab.Leaderboard -> GroupStageLeaderboardFragment.newInstance()
            SportsTab.Standings -> GroupStageStandingsFragment.newInstance()
            SportsTab.Conditions -> ConditionsFragment.newInstance()
            SportsTab.Rules -> RulesFragment.newInstance()
        }
    }

    /**
     * One page per SportsTab entry, matching the branches in g.
     */
    override fun getItemCount(): Int = SportsTab.entries.size
}
