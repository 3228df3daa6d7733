package com.selvetia.app.application.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SearchFragmentBinding
import app.search.fragment.SearchBaseFragment
import app.search.fragment.SearchCategory
import app.sport.adapters.SportsPagerAdapter
import app.util4.searchInputFlow
import com.google.android.material.tabs.TabLayoutMediator
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The sportsbook's search: the toolbar's field looks matches and championships up by name, and the
 * pager shows the events and the leagues found (SearchFragment2 and TournamentSearchFragment, which
 * share this page's SearchViewModel through the activity).
 */
class SearchFragment : SearchBaseFragment<SearchFragmentBinding>() {

    /** Set by the DI component through SearchFragmentHelper. */
    @JvmField
    var telvaViaData: TelvaViaData? = null

    private val viewModel: SearchViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        // The layout's ConstraintLayout is bound as a field named root: the page is the binding's root view.
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val translations = TranslationsPrefService.sportTranslations
        observeViewModel(viewModel)
        binding.viewPager.adapter = SportsPagerAdapter(false, this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == SearchCategory.LEAGUES.ordinal) translations.searchLeagues
            else translations.sportsEventsSection
        }.attach()
        binding.searchToolbar.searchView.queryHint = translations.searchFindEvent
        binding.searchToolbar.icon.setOnClickListener { navigateBack() }

        // The tab with results opens when only one of the two searches found any.
        viewModel.countsLiveDataPublic.observe(viewLifecycleOwner) { counts ->
            if (counts != null && counts.selectTab != SearchCategory.UNDEFINED) {
                binding.viewPager.currentItem = counts.selectTab.ordinal
            }
        }
        viewModel.observeErrorsPublic().observe(viewLifecycleOwner) { binding.errorText.isVisible = it == true }

        // Each text typed starts a new search; a cleared field clears the results.
        val input = binding.searchToolbar.searchView.searchInputFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            input.collectLatest { event ->
                val text = event.text.trim()
                if (text.isEmpty()) viewModel.resetSearch() else viewModel.search(text)
            }
        }
    }

    override fun onDestroyView() {
        viewModel.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
