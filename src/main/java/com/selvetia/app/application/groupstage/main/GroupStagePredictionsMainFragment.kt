/*
 * Builds the group-stage screen: a header with a translated title and a back action, and a pager
 * whose tabs take their titles from translations. onCreateView inflates the binding and stores it
 * before onViewCreated runs the toolbar and pager setup, and both of those steps read that
 * binding. The status bar colour is then set from the current theme colours and dark-mode setting.
 */
package com.selvetia.app.application.groupstage.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FragmentGroupStageMainBinding
import listeners.LiveMatchListener
import app.navigation.GroupStageInjectableFragment
import app.navigation.GroupStageTabsAdapter
import app.betting2.SportsTab
import app.theme.ThemeWrapper
import app.util4.setStatusBarColor

/**
 * GroupStagePredictionsMainFragment contains 5 tabs:
 * - Matches
 * - Leaderboard
 * - Standings
 * - Conditions
 * - Rules
 */
class GroupStagePredictionsMainFragment : GroupStageInjectableFragment<FragmentGroupStageMainBinding>(),
    LiveMatchListener {

    private fun setupToolbar() {
        // Does nothing if the binding is not set, for example after the view has been destroyed.
        val header = binding?.stageHeader ?: return

        header.setTitle(TranslationsPrefService.general.groupStage)

        // The logo acts as a back button by forwarding to the activity's back handling.
        header.logo.setOnClickListener { activity?.onBackPressed() }
    }

    private fun getTabTitle(position: Int): String {
        // The tab at position n gets the title of the n-th SportsTab entry, counting from zero. A
        // position with no matching entry throws.
        return when (SportsTab.entries[position]) {
            SportsTab.Matches -> TranslationsPrefService.sportTranslations.gsMatches
            SportsTab.Leaderboard -> TranslationsPrefService.sportTranslations.gsLeaderboard
            SportsTab.Standings -> TranslationsPrefService.sportTranslations.gsStandings
            SportsTab.Conditions -> TranslationsPrefService.sportTranslations.gsConditions
            SportsTab.Rules -> TranslationsPrefService.sportTranslations.gsRules
        }
    }

    private fun setupViewPager() {
        binding?.apply {
            // Swiping is turned off, so pages change only when a tab is selected.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = GroupStageTabsAdapter(requireActivity())

            // Attaching links tab selection to the pager and creates one tab per adapter page,
            // each titled through getTabTitle.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getTabTitle(position)
            }.attach()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is stored here so that the setup steps in onViewCreated can find it.
        return FragmentGroupStageMainBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViewPager()

        activity?.setStatusBarColor(ThemeWrapper.sportColors.mainBase, ThemeWrapper.isDarkMode)
    }

    companion object
}
