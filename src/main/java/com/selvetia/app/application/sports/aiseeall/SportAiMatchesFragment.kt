/*
 * Shows a veiled match list that a single LiveData observer fills. onViewCreated reads eventId and
 * eventName from the navigation arguments and then picks a mode. A non-zero id loads that event
 * group, while zero loads recommended matches. setupListeners must run after the binding is
 * inflated because it builds the adapter that the observer writes to. The adapter gets this
 * fragment as its MatchUpdateListener, and both callbacks navigate to match detail.
 */
package com.selvetia.app.application.sports.aiseeall

import app.ui.adapter.EventAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.data.prefs.TranslationsPrefService
import app.databinding.FragmentSportAiMatchesBinding
import app.live.MatchUpdateListener
import app.theme.ThemeWrapper
import app.sport.ai.BaseHiltFragment
import app.sport.ai.SportAiMatchesFragmentArgs

class SportAiMatchesFragment : BaseHiltFragment<FragmentSportAiMatchesBinding>(), MatchUpdateListener {

    /**
     * Assigned only inside setupRecyclerView's binding block, so reading it earlier or with a null
     * binding throws.
     */
    private lateinit var matchesAdapter: EventAdapter

    private val viewModel: SportAiViewModel by viewModels()

    private fun setupRecyclerView() {
        binding?.run {
            veilRecycler.setLayoutManager(LinearLayoutManager(context))
            RecyclerViewDecorations.addHorizontalDivider(
                veilRecycler.getRecyclerView(),
                requireContext(),
            )
            matchesAdapter = EventAdapter(this@SportAiMatchesFragment)
            veilRecycler.setAdapter(matchesAdapter)
            // Show placeholder rows until the matches arrive
            veilRecycler.addVeiledItems(3 * 2)
            veilRecycler.veil()
        }
    }

    private fun setupListeners() {
        requireActivity().window.apply {
            // Setting statusBarColor only takes effect with this flag. The change applies to the
            // activity window, so it outlasts this fragment.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ThemeWrapper.sportColors.mainBase
        }

        // This must come before the observer below, which calls submitList on matchesAdapter.
        setupRecyclerView()

        binding?.loadingView?.iconFirst?.setOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }

        binding?.loadingView?.iconSecond?.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(SportAiSeeAllDirections.toSearchToMatches())
        }

        // Both loading modes report through this one stream. A null list is submitted as empty, so
        // the veil still lifts.
        viewModel.getLiveMatches().observe(viewLifecycleOwner) {
            binding?.veilRecycler?.unVeil()
            matchesAdapter.submitList(it.orEmpty())
        }
    }

    override fun onMatchCountChanged(matchId: Int) {
        // Opens detail with setSelectPellaDex(true), whereas onMatchUpdated opens the same
        // destination without it.
        findNavController().navigate(
            SportAiSeeAllDirections
                .toMatchDetail(matchId)
                .setSelectPellaDex(true),
        )
    }

    override fun onMatchUpdated(match: Match) {
        findNavController().navigate(SportAiSeeAllDirections.toMatchDetail(match.id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is created here, which makes the non-null assertion on the next line hold.
        binding = FragmentSportAiMatchesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val eventId = SportAiMatchesFragmentArgs.fromBundle(requireArguments()).eventId
        val eventName = SportAiMatchesFragmentArgs.fromBundle(requireArguments()).eventName

        // Zero selects recommended mode. For example, eventId 42 loads group 42 and shows
        // eventName with the icon for toSearchToMatches visible.
        if (eventId != 0) {
            viewModel.loadEventGroup(eventId)

            binding?.loadingView?.titleText?.text = eventName
            binding?.loadingView?.iconSecond?.visibility = View.VISIBLE
        } else {
            refreshForYou()

            binding?.loadingView?.titleText?.text =
                TranslationsPrefService.sportTranslations.forYou
            binding?.loadingView?.iconSecond?.visibility = View.GONE
        }

        setupListeners()
    }

    /**
     * This is public so the recommended list can be requested again, and the results arrive
     * through the same observer.
     */
    fun refreshForYou() {
        viewModel.loadRecommendedMatches()
    }
}
