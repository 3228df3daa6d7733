/*
 * Displays one team's matches along with its name, sport name, logo and a favorite toggle, all
 * driven by the navigation arguments and FavoriteTeamDetailViewModel. The match list comes from
 * viewModel.updateFlow and is rendered by an EventsAdapter. Every adapter click is routed through
 * onEvent, which toggles a match favorite, opens a statistics URL, navigates to match detail, or
 * shows a tooltip bottom sheet filled from translation prefs. The view setup must run in a fixed
 * order: the adapter is created before the RecyclerView reads it, then matches are reloaded and
 * collected. When the bottom bar is hidden, an app bar replaces the content header and receives
 * scroll deltas through viewModel.selectedTeamId.
 */
package com.selvetia.app.application.favorites.favoriteteamdetail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.format.autoClearedValue
import app.ui.button.IconButton
import app.util4.openUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selvetia.app.application.authentication.AuthenticationActivity
import app.telvavia.BetClick
import app.telvavia.EventsAdapter
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.utils.AppUrls
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import base.BaseBindingFragment
import common.FavoriteTeamDetailArgs
import app.databinding.FavoriteTeamDetailBinding
import app.util4.fillPlaceholders
import extensions.getFragmentActivity
import app.util4.vibrate2
import favoriteteam.FavoriteTeamDetailBaseData
import app.imageloading.LogoCategory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navbar2.BottomNavState
import app.fenvimex.FeatureFlags
import ui.tooltip2.ToolTipBottomSheet

class FavoriteTeamDetailFragment : BaseBindingFragment<FavoriteTeamDetailBinding>() {
    private val viewModel by viewModels<FavoriteTeamDetailViewModel>()

    private val args: FavoriteTeamDetailArgs by navArgs()
    /**
     * Assigned in bindEvents, so any code that reads it, such as setupViews, must run after that
     * call.
     */
    private var favoriteTeamMatchAdapter by autoClearedValue<EventsAdapter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated binding is stored in the base class's binding property, and the rest of the
        // class reads it null-safely through binding?.
        val binding = FavoriteTeamDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters, because setupViews attaches favoriteTeamMatchAdapter to the list and
        // so needs bindEvents to have created it first; the match reload is requested before
        // collection of updateFlow starts.
        bindEvents()
        setupViews()
        viewModel.reloadTeamMatches(args.teamId)
        collectMatches()
    }

    /**
     * Creates the match adapter and binds its click events.
     */
    private fun bindEvents() {
        // The lambda sends every click the adapter reports to onEvent, which picks the handler by
        // the click's subtype.
        favoriteTeamMatchAdapter = EventsAdapter(viewModel.telvaViaData) { onEvent(it) }
    }

    /**
     * Initializes the UI components and sets up the team information.
     * Configures the favorite icon, team logo, and click listeners for various elements.
     */
    private fun setupViews() {
        // The sport is looked up by args.itemId and may be null, in which case the league name is
        // set to null and the logo fallback gets a null sport id and an empty sport name.
        val sport: BaseData? = SocketDataManager.getInstance().getSportById(args.itemId)
        binding?.apply {
            this.teamList.adapter = this@FavoriteTeamDetailFragment.favoriteTeamMatchAdapter
            // team information
            this.teamName.text = args.teamName
            this.leagueName.text = sport?.name
            // The initial favorite state comes from the view model; the same query seeds the app
            // bar's switcher below, so both start in agreement.
            this.favoriteIcon.isSelected = viewModel.isFavoriteTeam(args.teamId)

            // team logo first, with fallbacks handled in loadTeamLogo
            loadTeamLogo(args.logoId, sport?.id, sport?.name ?: "")

            this.backIcon.setOnClickListener { onBackClicked(it) }
            this.favoriteIcon.setOnClickListener { onFavoriteToggleClicked(this, it) }

            // In this mode the regular content header is hidden and the app bar takes its place,
            // with its own favorite switcher, back handling and scroll tracking.
            if (BottomNavState.shouldHideBar()){
                contentLayout.visibility = View.GONE
                appBar.visibility = View.VISIBLE
                appBar.rightItems = createRightItems(viewModel.isFavoriteTeam(args.teamId))
                appBar.setOnBackClick{
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                appBar.setScroll(viewModel.selectedTeamId)
                appBar.setOnBackClick { activity?.onBackPressed() }

                teamList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only the delta of the latest scroll event is stored, not an absolute
                        // offset; for example, scrolling down 30 px and then 10 px leaves the
                        // value at 10.
                        viewModel.selectedTeamId.value = dy  // Update scroll position reactively
                    }
                })

            }

        }
    }
    /**
     * Loads the team logo using Glide.
     * Falls back to the sport category icon, and then to the default team logo.
     */
    private fun loadTeamLogo(
        logoUrl: String? = null,
        sportId: Int? = null,
        sportName: String,
        isPlaceHolder: Boolean = false,
    ) {
        // The first call (isPlaceHolder false) requests the team logo from logoUrl and sportId; if
        // that fails, the method calls itself with isPlaceHolder true to try the sport category
        // icon; if that also fails, the bundled default logo is used, so there are at most two
        // network requests.
        val url = if (isPlaceHolder) {
            AppUrls.getSportCategoryIconUrl(sportId)
        } else {
            AppUrls.getLogoUrl(logoUrl, sportCategoryId = sportId, type = LogoCategory.TEAM)
        }
        Glide.with(this@FavoriteTeamDetailFragment)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The binding may be null if the view was destroyed before Glide delivered the
                    // image, and then the result is dropped.
                    binding?.run {
                        shareIcon.setImageDrawable(resource)
                        // The same drawable goes to the share icon and to the app bar title, which
                        // is built from the team name followed by the sport name.
                        appBar.setTitleParts(arrayOf(args.teamName, sportName), resource)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (isPlaceHolder){
                        val placeholderDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_team_default_logo)
                        binding?.run {
                            appBar.setTitleParts(arrayOf(args.teamName, sportName), placeholderDrawable)
                            shareIcon.setImageDrawable(placeholderDrawable)
                        }

                    }else{
                        // sportName is passed through unchanged, so the fallback image keeps the
                        // same title parts as the first attempt.
                        loadTeamLogo(sportId = sportId, sportName = sportName, isPlaceHolder = true)
                    }
                }

                // Left empty, so the views keep whatever drawable was last set on them.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Returns a single switcher button; its onClick receives the selected state and passes it to
     * toggleFavorite.
     */
    private fun createRightItems(isSelected: Boolean): List<IconButton.FavoriteSwitcherButton> {
        return listOf(
            IconButton.FavoriteSwitcherButton(
                isSelected = isSelected,
                onClick = { toggleFavorite(it) }
            )
        )
    }

    private fun collectMatches() {
        // Collection is tied to the view lifecycle and runs only while it is at least STARTED,
        // restarting each time it returns there; collectLatest drops work for a list that a newer
        // emission has superseded.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.updateFlow.collectLatest { list ->
                    favoriteTeamMatchAdapter.submitList(list)
                }
            }
        }
    }

    /**
     * The device vibrates first; then true calls loadTeamData and false calls loadTeamStatus, both
     * keyed by args.teamId.
     */
    private fun toggleFavorite(isSelected: Boolean) {
        context?.vibrate2()
        if (isSelected) {
            viewModel.loadTeamData(args.teamId)
        } else {
            viewModel.loadTeamStatus(args.teamId)
        }
    }

    private fun onFavoriteToggleClicked(binding: FavoriteTeamDetailBinding, view: View) {
        // The icon is flipped before toggleFavorite runs, so the handler receives the state after
        // the click: clicking a selected icon passes false and leads to loadTeamStatus.
        binding.favoriteIcon.isSelected = !binding.favoriteIcon.isSelected
        toggleFavorite(binding.favoriteIcon.isSelected)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Toggles the match favorite for signed-in users, otherwise opens authentication.
     */
    private fun handleAuthorizedAction(data: BetClick.PinFavoriteClick) {
        // The only gate checked here is the feature flag: when it is enabled the match favorite is
        // toggled with vibration, otherwise the authentication screen is launched.
        if (FeatureFlags.isFenviMexEnabled()) {
            viewModel.toggleFavorite(data.isSelected, data.match)
            context?.vibrate2()
            return
        }
        AuthenticationActivity.launchWithScreen(requireContext(), true)
    }

    /**
     * Opens match statistics in a browser.
     */
    private fun openStatistics(
        data: BetClick.PinStatsClick,
    ) {
        // Nothing happens if the fragment has no context; the URL combines the sport id, the
        // head-to-head id and the language code from the view model's shared prefs.
        context?.let {
            openUrl(
                it,
                Config.getStatisticsUrl(
                    data.sportId,
                    data.headToHeadId,
                    viewModel.sharedPrefs.languageCode
                )
            )
        }
    }

    private fun navigateToMatch(
        data: FavoriteTeamDetailBaseData,
    ) {
        // Only the event id is passed to the match detail destination.
        findNavController().navigate(
            FavoriteTeamDetailDirections.toMatchDetail(data.eventId)
        )
    }


    private fun showEnhancedOddsTooltip() {
        // Skips the tooltip when no description is available
        if (TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipDescription.isBlank()) {
            return
        }

        // Nothing is shown if no FragmentActivity can be resolved from the context; the two empty
        // strings leave out the second title and description pair, which only the combined summary
        // fills.
        getFragmentActivity(context)?.supportFragmentManager?.let { fm ->
            ToolTipBottomSheet.show(
                fm,
                TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipTitle,
                TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipDescription,
                "",
                "",
            )
        }
    }

    private fun showTelvaViaDialog(
        data: BetClick.TelvaViaClick
    ) {
        // Skips the tooltip when no description is available
        if (TranslationsPrefService.sportTranslations.telvaViaDescription1.isBlank()) return

        // The description's placeholders are filled with the minimum bet amount and then the
        // maximum possible win, in that order.
        getFragmentActivity(context)?.supportFragmentManager?.let { fm ->
            ToolTipBottomSheet.show(
                fm,
                TranslationsPrefService.sportTranslations.telvaViaTitle,
                TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
                    data.telvaViaMinBetAmount,
                    data.telvaViaMaxPossibleWin,
                ),
                "",
                "",
            )
        }
    }

    private fun showZeroOddsTooltip() {
        // Skips the tooltip when no description is available
        if (TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipDescription.isBlank()) return

        getFragmentActivity(context)?.supportFragmentManager?.let { fm ->
            ToolTipBottomSheet.show(
                fm,
                TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipTitle,
                TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipDescription,
                "",
                "",
            )
        }
    }
    private fun showGoalsAheadDialog(
        data : BetClick.GoalAheadClick
    ) {
        // Skips the tooltip when no description is available
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isBlank()) return

        // Four values fill the description's placeholders in this order: advantage number, minimum
        // bet, maximum win and bet type text.
        getFragmentActivity(context)?.supportFragmentManager?.let { fm ->
            ToolTipBottomSheet.show(
                fm,
                TranslationsPrefService.sportTranslations.goalsAheadTitle,
                TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
                    data.goalAheadAdvantageNumber,
                    data.goalAheadMinBetAmount,
                    data.goalAheadMaxPossibleWin,
                    data.goalAheadBetTypeText,
                ),
                "",
                "",
            )
        }
    }

    /**
     * Only the goals-ahead description is checked, so the sheet can still appear when the second
     * section's description is blank.
     */
    private fun showGoalsAheadSummary(data : BetClick.TelvaViaAndGoalAheadClick) {
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isBlank()) {
            return
        }

        // The sheet shows two sections, goals-ahead first and the telvaVia title and description
        // second, each with its own placeholders filled.
        getFragmentActivity(context)?.supportFragmentManager?.let { fm ->
            ToolTipBottomSheet.show(
                fm,
                TranslationsPrefService.sportTranslations.goalsAheadTitle,
                TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
                    data.goalAheadAdvantageNumber,
                    data.goalAheadMinBetAmount,
                    data.goalAheadMinBetAmount,
                    data.goalAheadMaxPossibleWin,
                    data.goalAheadBetTypeText
                ),
                TranslationsPrefService.sportTranslations.telvaViaTitle,
                TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
                    data.telvaViaMinBetAmount,
                    data.telvaViaMaxPossibleWin,
                    data.telvaViaBetTypeText
                ),
            )
        }
    }

    /**
     * MatchClick and PinPellaDexClick are accepted but do nothing on this screen.
     */
    private fun onEvent(event:BetClick){
        // The click subtype selects the handler: favorites go through the feature flag check,
        // stats open a URL, active matches navigate, and the odds and bonus clicks show translated
        // tooltip sheets.
        when (event) {
            is BetClick.MatchClick -> {}
            is BetClick.PinPellaDexClick -> {}
            is BetClick.PinFavoriteClick -> {
                handleAuthorizedAction(event)
            }

            is BetClick.PinStatsClick -> { openStatistics(event) }
            is BetClick.ActiveMatchClick -> { navigateToMatch(event.data) }
            is BetClick.MarginOddClick -> { showZeroOddsTooltip() }
            is BetClick.EnhanceOddClick -> showEnhancedOddsTooltip()


            is BetClick.GoalAheadClick -> {
                showGoalsAheadDialog(
                    data = event
                )
            }
            is BetClick.TelvaViaClick -> {
                showTelvaViaDialog(event)
            }

            is BetClick.TelvaViaAndGoalAheadClick -> {
                showGoalsAheadSummary(
                    data = event
                )
            }
        }
    }
}
