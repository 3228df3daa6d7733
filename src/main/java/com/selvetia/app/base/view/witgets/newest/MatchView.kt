/*
 * Shows one match as a card row and keeps it in sync with the match's live data. Construction
 * inflates the layout, applies theme colors and wires the tap, long-press, favorite and close
 * handlers. updateMatch stores the match and fills the views through bindMatch, which builds the
 * stake list through bindMarkets. It then registers two forever-observers on the match that re-run
 * bindMarkets on new stakes or a qualifying handicap update, and onDetachedFromWindow removes
 * them. Favorite toggling edits the shared user settings list locally, then calls the remote
 * service on Dispatchers.IO, while tooltips and the statistics page open from market list and
 * button callbacks.
 */
package com.selvetia.app.base.view.witgets.newest

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.IdMapper
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import androidx.core.content.ContextCompat
import app.databinding.LayoutMatchViewBinding
import app.util4.fillPlaceholders
import app.util4.isAppEnabled
import app.util4.vibrate2
import app.util4.fragmentActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.live.MatchUpdateListener
import app.live.RefreshListener
import app.live.VoidCallback
import app.imageloading.TeamLogoLoader
import app.user.UserSharedObservable
import app.fenvimex.FeatureFlags
import app.betting.stake.createStakeItems
import app.betting.stake.isPellaDexAvailable
import app.theme.SportColorMap
import app.theme.ThemeWrapper
import ui.tooltip2.ToolTipBottomSheet
import app.binding.views.setImageTint

/**
 * A UI component for displaying a single match row with its teams, favorite toggle
 * and an embedded [MarketRecyclerView] for stakes.
 */
class MatchView @JvmOverloads constructor(
    context: Context,
    matchDetailsClickListener: MatchUpdateListener? = null,
    searchKey: String? = null,
    attrs: AttributeSet? = null
) : GeneratedMatchView(context, attrs), VoidCallback {

    /**
     * Used when inflated from XML: there is no match listener and no search key, so row taps and
     * close taps do nothing until setMatchCLickListener is called.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, null, null, attrs)

    /**
     * The injected fields must be set before the first updateMatch, because bindMatch and
     * bindMarkets read sharedPrefs, telvaViaData and mainScope.
     */
    @Inject
    lateinit var lorveBexService: LorveBexService

    @Inject
    lateinit var userShared: UserSharedObservable

    /**
     * Runs both the market binding coroutines and the background favorite calls; nothing in this
     * view cancels them.
     */
    @Inject
    lateinit var mainScope: CoroutineScope

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Passed to createStakeItems on every market bind.
     */
    @Inject
    lateinit var telvaViaData: TelvaViaData

    var value: Observable.OnPropertyChangedCallback? = null


    /**
     * Called after the favorite toggle on a shareButton tap, even when no match is bound or the
     * user is logged out.
     */
    var onFavoriteClick: (() -> Unit)? = null
    /**
     * Called after long-press handling whether or not a match is bound.
     */
    var onMatchLongPress: (() -> Unit)? = null
    /**
     * Set once in init during construction and never cleared here.
     */
    private var binding: LayoutMatchViewBinding? = null
    /**
     * The currently bound match; both observers are removed from this instance before it is
     * replaced.
     */
    private var match: Match? = null
    private var favoriteStatusChangeListener: RefreshListener? = null
    /**
     * Kept so the exact instance registered with observeForever can be removed later;
     * observeForever is not tied to a lifecycle, so a registered observer stays until removed.
     */
    private var stakesObserver: Observer<Any>? = null
    private var matchUpdateObserver: Observer<Any>? = null

    /**
     * Initialized from the constructor argument and replaceable through setMatchCLickListener; the
     * click lambdas read it at click time, so a replacement takes effect on the next click.
     */
    private var matchClickListener: MatchUpdateListener? = matchDetailsClickListener

    init {
        init(context, searchKey)
    }

    /**
     * Updates the match data and UI representation.
     * Optionally scrolls the market list to its first position.
     *
     * @param scrollToStart Whether to scroll the market list to its first position
     */
    fun updateMatch(match: Match, scrollToStart: Boolean = false) {
        // Detach both observers from the previous match first, otherwise that match would keep
        // pushing its own markets into this reused view.
        stakesObserver?.let { this.match?.stakesUpdate?.removeObserver(it) }
        matchUpdateObserver?.let { this.match?.matchUpdateObservable?.removeObserver(it) }

        this.match = match
        // bindMatch runs before the new observers exist, so this first bind is done directly.
        bindMatch(match, scrollToStart)

        // Also removes the previous observer from the incoming match, so it cannot stay attached
        // there once replaced.
        stakesObserver?.let { match.stakesUpdate?.removeObserver(it) }
        // Rebinds markets only when stakesUpdate holds true, then calls needStakesUpdate(false).
        // scrollToStart is captured, so after updateMatch(match, true) every later stakes update
        // scrolls the list back to position 0.
        stakesObserver = Observer<Any> {
            if (match.stakesUpdate.value == true) {
                binding?.let { safeBinding ->
                    bindMarkets(safeBinding, match, scrollToStart)
                }
                match.needStakesUpdate(false)
            }
        }

        // Rebinds on a match update only when the value is non-null,
        // Config.isAsianHandicapViewEnabled is on and the match reports isHandicapLineAfterGoal;
        // other updates leave the market list untouched.
        matchUpdateObserver = Observer<Any> {
            if (match.matchUpdateObservable.value != null && Config.isAsianHandicapViewEnabled &&
                match.isHandicapLineAfterGoal
            ) {
                binding?.let { safeBinding ->
                    bindMarkets(safeBinding, match, scrollToStart)
                }
            }
        }

        // this.match is already the new match here. observeForever delivers a value that is
        // already set straight away, so a pending true in stakesUpdate causes a second bindMarkets
        // right after bindMatch.
        matchUpdateObserver?.let { this.match?.matchUpdateObservable?.observeForever(it) }
        stakesObserver?.let { this.match?.stakesUpdate?.observeForever(it) }
    }

    /**
     * Internal initialization logic for the layout and UI components.
     */
    private fun init(context: Context, searchKey: String?) {
        // Inflated without a parent, so the root gets layout params only at the assignment below,
        // and addView keeps them.
        val inflatedBinding = LayoutMatchViewBinding.inflate(LayoutInflater.from(context))
        with(inflatedBinding) {
            val themeColor = ThemeWrapper.sportColors
            cardView.setCardBackgroundColor(themeColor.primaryTone)
            setHeaderText(searchKey)
            // The stats and teams sections start hidden.
            statsInclude.root.visibility = View.GONE
            teamsInclude.root.visibility = View.GONE
            statusText.setTextColor(themeColor.secondaryTextColor)
            subtitleText.setTextColor(themeColor.secondaryTextColor)
            // shareButton is the favorite toggle: it passes the current favorite state to
            // toggleFavorite, which flips it.
            shareButton.setOnClickListener {
                this@MatchView.match?.let { safeMatch ->
                    val isFavorite = isFavorite(safeMatch.id)
                    toggleFavorite(isFavorite, isLongClick = false)
                }
                onFavoriteClick?.invoke()
            }
            // ViewDataBinding is not a View, so these handlers and the layoutParams below land on
            // MatchView itself; a tap anywhere on the row reports the bound match through
            // onMatchUpdated.
            setOnClickListener {
                this@MatchView.match?.let { matchClickListener?.onMatchUpdated(it) }
            }

            // Long press toggles the favorite like shareButton but also vibrates; returning true
            // consumes the event so no click follows.
            setOnLongClickListener {
                this@MatchView.match?.let { safeMatch ->
                    toggleFavorite(isFavorite(safeMatch.id), isLongClick = true)
                }
                onMatchLongPress?.invoke()
                true
            }

            // closeButton reports only the match id, through onMatchCountChanged.
            closeButton.setOnClickListener {
                this@MatchView.match?.let { matchClickListener?.onMatchCountChanged(it.id) }
            }
            // One LayoutParams instance is shared by the root and MatchView, so changing one
            // changes the other.
            val rootParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            root.layoutParams = rootParams
            layoutParams = rootParams
        }
        binding = inflatedBinding
        addView(inflatedBinding.root)
    }

    /**
     * Binds all fields of the match into the layout and updates views accordingly.
     */
    private fun bindMatch(match: Match, scrollToStart: Boolean) {
        // Color chain: item id to sport, sport id to color resource, resource to color int. An
        // unknown sport or an unmapped color leaves sportColor null, and the statistics tab then
        // opens with default colors.
        val sportById = SocketDataManager.getInstance().getSportByItemId(match.id)
        var color: Int? = null
        if (sportById != null) {
            color = SportColorMap.sportColorFor(sportById.id)
        }
        var sportColor: Int? = null
        if (color != null) {
            sportColor = ContextCompat.getColor(this.context, color.toInt())
        }

        val headToHeadId = match.headToHeadId
        // Built even when the statistics button ends up hidden; the click lambda captures this
        // URL, so it reflects the match and language code at bind time.
        val url =
            Config.getStatisticsUrl(IdMapper.mapId(match.sportId), headToHeadId, sharedPrefs.languageCode)

        binding?.let { binding ->
            with(binding) {
                val statisticButton = this.favoriteButton
                // favoriteButton serves as the statistics button: it is shown only when
                // headToHeadId > 0 and stats are enabled, so a headToHeadId of 0 hides it.
                statisticButton.visibility =
                    if (headToHeadId > 0 && Config.isStatsEnabled) View.VISIBLE else View.GONE
                statisticButton.setOnClickListener { openCustomTab(Uri.parse(url), sportColor) }
                // with(binding) makes the binding the nearest implicit receiver, so a setMatch
                // declared on the binding is chosen over MatchView.setMatch, which would re-enter
                // updateMatch.
                setMatch(match)
                match.isCurrentMatchSportIsTennisOrETennis()
                teamsInclude.setMatch(match)

                // The icon depends on the match id, so a reused row must redraw it for the new
                // match.
                updateFavoriteIcon()

                // A null away name counts as blank, so the details content is hidden when there is
                // no away name.
                val secondComp = match.awayCompetitorName ?: ""
                detailsInclude.contentLayout.visibility =
                    if (secondComp.isNotBlank()) View.VISIBLE else View.GONE

                // Markets are rebuilt on every bindMatch, independently of the observers.
                bindMarkets(binding, match, scrollToStart)

                val homeLogo = match.homeTeamLogoId
                val awayLogo = match.awayTeamLogoId

                // Logos load only when both ids are present; if either is missing, both logo views
                // are hidden rather than showing one side.
                if (!homeLogo.isNullOrEmpty() && !awayLogo.isNullOrEmpty()) {
                    TeamLogoLoader.bindMatchLogos(
                        match.id,
                        match.sportId,
                        match.homeTeamLogoId,
                        match.awayTeamLogoId,
                        match.homeTeamId,
                        match.awayTeamId,
                        detailsInclude.liveIconTwo,
                        detailsInclude.awayBadge
                    )
                } else {
                    detailsInclude.liveIconTwo.visibility = View.GONE
                    detailsInclude.awayBadge.visibility = View.GONE
                }

                // Visible only when the config flag is on and the match reports
                // isPellaDexAvailable for the current login state.
                closeButton.visibility =
                    if (Config.showPellaDexIconOnEventRow && match.isPellaDexAvailable(
                            FeatureFlags.isLoggedIn()
                        )
                    ) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Whether the event with [matchId] is among the user's favorite events.
     */
    fun isFavorite(matchId: Int): Boolean {
        // Walks user, settings, event ids: any null link counts as not favorite, as does an id
        // absent from the list.
        val userShared = userShared.value
        if (userShared != null) {
            val userSettings = userShared.userSettings
            if (userSettings != null) {
                val allEventIds = userSettings.allEventIds
                if (allEventIds != null) {
                    if (allEventIds.contains(matchId)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Toggling the favorite status
     */
    private fun toggleFavorite(isFavorite: Boolean, isLongClick: Boolean) {
        // Logged-out users get the authentication screen and no state change, yet the vibration
        // and refresh callback below still run.
        if (FeatureFlags.isLoggedIn()) {
            setFavorite(isFavorite)
        } else {
            AuthenticationActivity.launchWithScreen(context = context, keepState = true)
        }
        if (isLongClick) {
            context.vibrate2()
        }
        favoriteStatusChangeListener?.onRefresh()
    }

    private fun setFavorite(isFavorite: Boolean) {
        // isFavorite is the state before the toggle: true removes, false adds, and the icon is
        // then redrawn from the already edited list.
        match?.let { if (isFavorite) removeFavoriteEvent(it.id) else addFavoriteEvent(it.id) }
        updateFavoriteIcon()
    }

    /**
     * Reads the local list, so it reflects an add or remove at once, before the service call
     * completes.
     */
    private fun updateFavoriteIcon() {
        binding?.run {
            this@MatchView.match?.let {
                // Favorite gives the filled icon tinted accentColor; otherwise the outlined icon
                // tinted textColor.
                shareButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (isFavorite(it.id)) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlined
                    )
                )
                shareButton.setImageTint(
                    if (isFavorite(it.id)) ThemeWrapper.sportColors.accentColor else ThemeWrapper.sportColors.textColor
                )
            }
        }
    }

    /**
     * Dynamically builds UI stakes for all available groups.
     */
    private fun bindMarkets(binding: LayoutMatchViewBinding, match: Match, scrollToStart: Boolean) {
        // Stake items are built on the calling thread before the coroutine starts, so the
        // coroutine works from this call-time snapshot.
        val createStakeItems = match.createStakeItems(telvaViaData)

        mainScope.launch {
            with(binding) {
                // Hands the list the header views it drives: scoreLayout as indicator container,
                // timeText for the market name and logoView for the margin image.
                marketList.setIndicatorContainer(scoreLayout)
                marketList.setMarketNameTextView(
                    timeText
                )
                marketList.setMarketMarginImageView(logoView)
                marketList.setOnMarginOddClickListener { showZeroOddsTooltip() }
                marketList.setOnEnhanceOddClickListener { showEnhancedOddsTooltip() }
                // Tooltip listeners are set again on every bind; each one only forwards its
                // arguments to the matching show method.
                marketList.setOnTelvaViaAndGoalAheadClickListener { goalAheadAdvantageNumber, goalAheadMinBetAmount, goalAheadMaxPossibleWin, goalAheadBetTypeText, telvaViaMinBetAmount, telvaViaMaxPossibleWin, telvaViaBetTypeText ->
                    showGoalsAheadAndTelvaViaTooltips(
                        goalAheadAdvantageNumber,
                        goalAheadMinBetAmount,
                        goalAheadMaxPossibleWin,
                        goalAheadBetTypeText,
                        telvaViaMinBetAmount,
                        telvaViaMaxPossibleWin,
                        telvaViaBetTypeText
                    )
                }
                marketList.setOnTelvaViaClickListener { minBetAmount, maxPossibleWin ->
                    showTelvaViaTooltip(
                        minBetAmount,
                        maxPossibleWin
                    )
                }
                marketList.setOnGoalAheadClickListener { advantageNumber, minBetAmount, maxPossibleWin, betTypeText ->
                    showGoalsAheadTooltip(
                        advantageNumber,
                        minBetAmount,
                        maxPossibleWin,
                        betTypeText
                    )
                }
                // Null or empty stake items hide scoreLayout and put the marketTitleOther
                // translation into timeText; otherwise timeText is not set here.
                scoreLayout.visibility =
                    if (!createStakeItems.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (createStakeItems.isNullOrEmpty()) {
                    timeText.text =
                        TranslationsPrefService.sportTranslations.marketTitleOther
                }
                match.stakes
                val betBlockedObservable = match.betBlockedObservable
                marketList.bindMarkets(
                    createStakeItems,
                    match,
                    betBlocked = betBlockedObservable
                )
                // The list calls back onInvoke on this view, which reports the match like a row
                // tap.
                marketList.setMatchCLickListener(this@MatchView)
                // Only a true scrollToStart moves the list; otherwise its position is not touched
                // here.
                if (scrollToStart) {
                    marketList.scrollToPosition(0)
                }
                // Forces pending data-binding changes to apply now rather than on the next frame.
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Each tooltip method shows nothing when its translated description is blank or the context
     * yields no FragmentActivity; the arguments fill the placeholders of the translated template.
     */
    private fun showGoalsAheadTooltip(
        goalAheadAdvantageNumber: Int?,
        minBetAmount: Double?,
        maxPossibleWin: Double?,
        betTypeText: String?,
    ) {
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isNotBlank()) {
            context.fragmentActivity?.supportFragmentManager?.let {
                ToolTipBottomSheet.show(
                    supportFragmentManager = it,
                    title = TranslationsPrefService.sportTranslations.goalsAheadTitle,
                    description = TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
                        goalAheadAdvantageNumber,
                        minBetAmount,
                        maxPossibleWin,
                        betTypeText,
                    ),
                    secondTitle = "",
                    secondDescription = "",

                    )
            }
        }
    }

    private fun showTelvaViaTooltip(
        minBetAmount: Double?,
        maxPossibleWin: Double?,
    ) {
        // Fills only the min bet amount and max possible win, without the bet type text that the
        // combined tooltip passes.
        if (TranslationsPrefService.sportTranslations.telvaViaDescription1.isNotBlank()) {
            context.fragmentActivity?.supportFragmentManager?.let {
                ToolTipBottomSheet.show(
                    supportFragmentManager = it,
                    title = TranslationsPrefService.sportTranslations.telvaViaTitle,
                    description = TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
                        minBetAmount,
                        maxPossibleWin
                    ),
                    secondTitle = "",
                    secondDescription = "",
                )
            }
        }
    }

    private fun showGoalsAheadAndTelvaViaTooltips(
        goalAheadAdvantageNumber: Int?,
        goalAheadMinBetAmount: Double?,
        goalAheadMaxPossibleWin: Double?,
        goalAheadBetTypeText: String?,
        telvaViaMinBetAmount: Double?,
        telvaViaMaxPossibleWin: Double?,
        telvaViaBetTypeText: String?,
    ) {
        // Gated only on the goals-ahead description: the Telva Via section is used as second title
        // and description even if its translation is blank.
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isNotBlank()) {
            context.fragmentActivity?.supportFragmentManager?.let {
                ToolTipBottomSheet.show(
                    supportFragmentManager = it,
                    title = TranslationsPrefService.sportTranslations.goalsAheadTitle,
                    description = TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
                        goalAheadAdvantageNumber,
                        goalAheadMinBetAmount,
                        goalAheadMaxPossibleWin,
                        goalAheadBetTypeText
                    ),
                    secondTitle = TranslationsPrefService.sportTranslations.telvaViaTitle,
                    secondDescription = TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
                        telvaViaMinBetAmount,
                        telvaViaMaxPossibleWin,
                        telvaViaBetTypeText
                    ),
                )
            }
        }
    }

    private fun showZeroOddsTooltip() {
        // Title and text come straight from translations, with no placeholders and an empty second
        // section.
        if (TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipDescription.isNotBlank()) {
            context.fragmentActivity?.supportFragmentManager?.let {
                ToolTipBottomSheet.show(
                    supportFragmentManager = it,
                    title = TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipTitle,
                    description = TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipDescription,
                    secondTitle = "",
                    secondDescription = "",
                )
            }
        }
    }

    private fun showEnhancedOddsTooltip() {
        if (TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipDescription.isNotBlank()) {
            context.fragmentActivity?.supportFragmentManager?.let {
                ToolTipBottomSheet.show(
                    supportFragmentManager = it,
                    title = TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipTitle,
                    description = TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipDescription,
                    secondTitle = "",
                    secondDescription = "",
                )
            }
        }
    }

    private fun openCustomTab(uri: Uri?, color: Int?) {
        val builder = CustomTabsIntent.Builder()
        // With a color, the toolbar is tinted and sharing is turned off; with null the builder
        // keeps its defaults.
        color?.let {
            val scheme = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(it)
                .build()
            scheme?.let { safe ->
                builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF).setDefaultColorSchemeParams(safe)
            }
        }
        // When Chrome is enabled the tab is pinned to its package; otherwise a plain ACTION_VIEW
        // goes through a chooser with an empty title. From the statistics button the uri comes
        // from Uri.parse, so uri!! does not fail there.
        context?.let { safeCtx ->
            if (safeCtx.isAppEnabled("com.android.chrome")) {
                val customTabsIntent = builder.build()
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(safeCtx, uri!!)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(uri)
                safeCtx.startActivity(Intent.createChooser(intent, ""))
            }
        }
    }

    private fun addFavoriteEvent(matchId: Int) {
        // The local list is edited first, and only when the id is absent, so repeated adds leave
        // one entry; the service call is then launched on Dispatchers.IO, not awaited, and runs
        // even when the settings list is null.
        userShared.value?.userSettings?.allEventIds?.let {
            if (!it.contains(matchId)) {
                it.add(matchId)
            }
        }
        mainScope.launch(Dispatchers.IO) {
            lorveBexService.addFavoriteMatch(matchId)
        }
    }

    private fun removeFavoriteEvent(matchId: Int) {
        // Removing an absent id leaves the list unchanged; the service call runs regardless.
        userShared.value?.userSettings?.allEventIds?.remove(matchId)
        mainScope.launch(Dispatchers.IO) {
            lorveBexService.removeFavoriteMatch(matchId)
        }
    }

    /**
     * VoidCallback from the market list: reports the bound match the same way a row tap does, and
     * does nothing without a match or listener.
     */
    override fun onInvoke() {
        match?.let { matchClickListener?.onMatchUpdated(it) }
    }

    /**
     * Observers are removed and nulled so a detached view stops rebinding; only the next
     * updateMatch registers them again, so a view reattached without one no longer follows the
     * match.
     */
    override fun onDetachedFromWindow() {
        stakesObserver?.let {
            match?.stakesUpdate?.removeObserver(it)
            stakesObserver = null
        }
        matchUpdateObserver?.let {
            match?.matchUpdateObservable?.removeObserver(it)
            matchUpdateObserver = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Called after every favorite toggle attempt, including logged-out ones.
     */
    fun setFavoriteStatusChangeListener(onFavoriteStatusChangeListener: RefreshListener) {
        favoriteStatusChangeListener = onFavoriteStatusChangeListener
    }

    /**
     * Same as updateMatch with scrollToStart false.
     */
    fun setMatch(match: Match) {
        updateMatch(match)
    }

    /**
     * Null clears the listener, making row taps, close taps and market callbacks no-ops.
     */
    fun setMatchCLickListener(onMatchClickListener: MatchUpdateListener?) {
        matchClickListener = onMatchClickListener
    }
}
