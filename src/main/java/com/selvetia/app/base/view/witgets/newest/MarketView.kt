/*
 * A tappable market card that shows a stake's title and factor, and adds or removes that stake
 * from a bet card or from the cheque edit selection when clicked. Its state (DEFAULT or SELECTED)
 * is worked out in resolveState and also corrected from the bet card's item flow. Card and text
 * colours follow that state through applyStateColors. Callers hand in data through updateStake or
 * bindStake, which both end in refreshView. refreshView installs a callback on the stake's factor,
 * so a factor change animates the old value out and the new one in.
 */
package com.selvetia.app.base.view.witgets.newest

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.redact.ChequeRedactManager
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.MelveDorTouchHandler
import com.selvetia.data.configs.Config
import com.selvetia.data.response.ChequeRedactOpenMode
import com.google.android.material.card.MaterialCardView
import app.databinding.MarketSingleBinding
import app.consent2.AppDialogManager
import app.util4.dpToPx
import app.betting.stake.dpToPxInt
import extensions.getActivity
import app.util4.longOrZero
import app.fenvimex.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import obnetro.toJalveDorItem
import app.pelladex.JalveDorData
import app.melvedor.model.MelveDorResultState
import app.theme.ThemeWrapper

/**
 * backgroundColor and stakeCornerRadius set the unselected card look and can be changed later
 * through updateBackground. When isDrawnOnLanding is true, every emission of the bet card item
 * flow also runs a full refreshView.
 */
class MarketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var backgroundColor: Int = ThemeWrapper.sportColors.boostTone8,
    private var stakeCornerRadius: Float = 8f.dpToPx(),
    private val isDrawnOnLanding: Boolean = false
) : GeneratedMarketView(context, attrs) {

    /**
     * Kept in a field so that onAttachedToWindow and onDetachedFromWindow can remove and re-add
     * the same callback instance on the stake's factor observable.
     */
    var value: Observable.OnPropertyChangedCallback? = null

    lateinit var jalveDorManager: JalveDorManager2
    lateinit var mainScope: CoroutineScope
    lateinit var isChequeRedactMode: LiveData<ChequeRedactOpenMode>

    /**
     * Null until updateStake or bindStake is called; refreshView, buildMelveDorState and the click
     * paths read it.
     */
    private var stake: Stake? = null
    private var binding: MarketSingleBinding? = null

    /**
     * The four slide animations stay null until setupAnimations' posted blocks run; the ?.let
     * calls that start them do nothing before then.
     */
    private var slideUpOut: TranslateAnimation? = null
    private var slideDownOut: TranslateAnimation? = null

    private var slideUpIn: TranslateAnimation? = null
    private var slideDownIn: TranslateAnimation? = null

    /**
     * The factor currently on screen. A change callback compares it with stake.factor to pick the
     * rise or drop animation.
     */
    private var factor: Double = 0.0

    /**
     * Read on each toggle and touch; a null reference counts as not blocked.
     */
    private var betBlocked: ObservableBoolean? = null
    /**
     * Updated from the stored setting while the view is attached; buildMelveDorState requires it
     * together with the feature flag and an unblocked match.
     */
    private var melveDorEnabled: Boolean = true

    private var isOutright: Boolean = false
    private var isSingleItem: Boolean = false
    private var isDetail: Boolean = false
    private var isExpertWidget: Boolean = false
    private var showMarginStakeIcon: Boolean = false

    private var matchTransfer: MatchDataTransfer? = null

    /**
     * Only DEFAULT and SELECTED are assigned in this class; applyStateColors leaves colours as
     * they are for NO_CLICK and INACTIVE.
     */
    private var state: ViewState = ViewState.DEFAULT

    enum class ViewState {
        DEFAULT,
        SELECTED,
        NO_CLICK,
        INACTIVE
    }

    init {
        init(context)
        setupAnimations()
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val owner = v.findViewTreeLifecycleOwner()

                // The collector lives in the lifecycle scope of the owner found when the view is
                // attached; with no owner the stored setting is never read and melveDorEnabled
                // keeps its last value.
                owner?.lifecycleScope?.launch {
                    val stream = jalveDorManager.dataStore.enableMelveDor
                    // collectLatest drops work for an older value when a new one arrives, so only
                    // the newest setting is applied.
                    stream.collectLatest { isEnabled: Boolean? ->
                        melveDorEnabled = isEnabled == true && Config.enableMelveDor
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }

    /**
     * Null when there is no binding or its root is not a MaterialCardView; the radius and colour
     * calls through it then do nothing.
     */
    private val rootView: MaterialCardView?
        get() = binding?.root as? MaterialCardView

    private fun init(context: Context) {
        // Inflated without a parent and added as this view's child at the end of init.
        binding = MarketSingleBinding.inflate(LayoutInflater.from(context), null, false)
        rootView?.radius = stakeCornerRadius
        mainScope.launch {
            // Keeps the SELECTED look in sync when the bet card changes from elsewhere, not only
            // through this view's clicks.
            jalveDorManager.getItemsUpdateFlow().collect { list ->
                if (isDrawnOnLanding) refreshView()

                // For example, if this view is SELECTED for stake 42 and the emitted list has no
                // item with stakeId 42, it drops back to DEFAULT. A DEFAULT view whose stake turns
                // up on the card switches to SELECTED.
                if (state == ViewState.SELECTED &&
                    list.none { it.stakeId == stake?.id }
                ) {
                    state = ViewState.DEFAULT
                    applyStateColors()
                } else if (state == ViewState.DEFAULT) {
                    val stakeId = stake?.id
                    if (stakeId != null && jalveDorManager.hasStakeOnCard(stakeId)) {
                        state = ViewState.SELECTED
                        applyStateColors()
                    }
                }
            }
        }
        setupClickListener()
        addView(rootView)
    }

    private fun setupClickListener() {
        // Standard click listener
        setOnClickListener { onStandardClick(it) }

        // MelveDor touch handler
        val melveDorHandler = MelveDorTouchHandler(
            context = context,
            dataProvider = { buildMelveDorState() }
        )
        melveDorHandler.bindView(this)
    }

    /**
     * The quick bet result is reset to NONE first. If the cheque edit manager does not allow this
     * stake's factor, the bet card dialog opens instead of a selection change.
     */
    private fun onStandardClick(view: View) {
        // Clear any previous quick bet result
        Log.i("MelveDor", "standard click")
        AppDialogManager.updateState(MelveDorResultState.NONE)

        if (!ChequeRedactManager.getInstance().isFactorAllowed(isChequeRedactMode.value, stake)) {
            openJalveDor()
        } else {
            toggleSelection()
        }
    }

    /**
     * Returns null without both a stake and match data. Quick bet is allowed only when the match
     * is not blocked, the feature flag is on and the stored setting is enabled.
     */
    private fun buildMelveDorState(): MelveDorTouchHandler.MelveDorData? {
        val currentStake = stake ?: return null
        val match = matchTransfer ?: return null
        val matchBlocked = betBlocked?.get() ?: false

        val canMelveDor = !matchBlocked && FeatureFlags.isMelveDorAvailable() && melveDorEnabled
        return MelveDorTouchHandler.MelveDorData(
            isMelveDorAllowed = canMelveDor,
            betItems = listOf(currentStake.toJalveDorItem(match))
        )
    }

    /**
     * Cheque edit mode wins: while its value is non-null, selection comes only from the cheque
     * edit manager and the bet card is not checked.
     */
    private fun resolveState(it: Stake): ViewState {
        return when {
            isChequeRedactMode.value != null -> {
                if (ChequeRedactManager.getInstance().hasItemForStake(it)) {
                    ViewState.SELECTED
                } else {
                    ViewState.DEFAULT
                }
            }

            jalveDorManager.hasStakeOnCard(it.id) -> ViewState.SELECTED
            else -> ViewState.DEFAULT
        }
    }

    private fun openJalveDor() {
        AppDialogManager.showDialogVisible()
    }

    private fun toggleSelection() {
        // A blocked match ends the click here, so state and colours stay unchanged.
        if (betBlocked?.get() == true) return

        when {
            isChequeRedactMode.value != null -> {
                val manager = ChequeRedactManager.getInstance()
                val item = manager.findItemById(stake?.id.longOrZero())

                // An existing item that cannot be removed is treated as not selected and goes
                // through selectStake again.
                state = if (item != null && item.canRemove()) {
                    // Already selected: remove it
                    manager.removeStake(stake)
                    ViewState.DEFAULT
                } else {
                    // Not selected yet: add it
                    manager.selectStake(stake, matchTransfer)
                    (getActivity(context) as? JalveDorData)?.selectTab(3)
                    ViewState.SELECTED
                }
            }

            else -> {
                hideKeyboard()
                when (state) {
                    ViewState.SELECTED -> {
                        // Already selected: remove it
                        JalveDorManager.getInstance().updateBetType(false)
                        animateBackground(
                            ThemeWrapper.sportColors.accentTone8,
                            backgroundColor
                        )
                        jalveDorManager.removeStake(stake?.id.longOrZero())
                        state = ViewState.DEFAULT
                    }

                    else -> {
                        // Not selected yet: add it
                        JalveDorManager.getInstance().updateBetType(true)
                        val item = stake?.toJalveDorItem(matchTransfer)
                        // When the card rejects the item, the method returns before the animation,
                        // the state change and applyStateColors, so the view stays DEFAULT.
                        if (!jalveDorManager.canAddStake(jalveDorItem = item)) return
                        animateBackground(
                            backgroundColor,
                            ThemeWrapper.sportColors.accentTone8
                        )
                        item?.let(jalveDorManager::addItem)
                        state = ViewState.SELECTED
                    }
                }
            }
        }
        // In the bet card branches the animator started above keeps writing the card colour for
        // 250 ms after this, so the card ends on the animation's end colour.
        applyStateColors()
    }

    private fun animateBackground(
        fromColor: Int,
        toColor: Int
    ) {
        // ArgbEvaluator blends each colour channel separately over the 250 ms run.
        ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
            duration = 250
            addUpdateListener { animator -> applyAnimatedColor(animator) }
            start()
        }
    }

    private fun applyAnimatedColor(animator: ValueAnimator) {
        return rootView?.setCardBackgroundColor(animator.animatedValue as Int).run { }
    }

    /**
     * Detail cards are 40 dp tall and all others 36 dp, converted to pixels for the layout params.
     */
    private fun updateHeight() {
        binding?.contentLayout?.layoutParams?.height =
            if (isDetail) 40.dpToPxInt() else 36.dpToPxInt()
    }

    private fun refreshView() {
        // Does nothing until a stake has been bound.
        val stake = stake ?: return
        state = resolveState(stake)
        applyStateColors()
        binding?.run {
            // Hides the overlay and resets its offset, so a partly played change animation does
            // not stay visible after a rebind.
            oddsText.visibility = View.GONE
            titleText.text = buildTitle(isSelected = state == ViewState.SELECTED)
            valueText.text = BalanceFormatter.formatBalance(factor)
            oddsText.translationY = 0f

            iconView.visibility = if (showMarginStakeIcon) View.VISIBLE else View.GONE

            value = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                    // An unchanged factor is ignored, so duplicate notifications start no
                    // animation.
                    if (factor == stake.factor) return
                    // Runs on mainScope so the 600 ms delay suspends instead of blocking the
                    // thread that sent the notification.
                    mainScope.launch {
                        oddsText.text = BalanceFormatter.formatBalance(stake.factor)
                        oddsText.visibility = View.VISIBLE
                        if (factor != 0.0) {
                            // For example, going from 1.85 to 2.10 is a rise: the new value is
                            // shown in the up colour and both texts slide down. Going from 2.10 to
                            // 1.85 uses the down colour and slides them up.
                            if (factor < stake.factor) {
                                oddsText.setTextColor(ThemeWrapper.sportColors.oddUpColor())
                                slideDownOut?.let { it1 -> valueText.startAnimation(it1) }
                                slideDownIn?.let { it1 -> oddsText.startAnimation(it1) }

                                // Wait until the animation finishes
                                delay(600) // Match animation duration

                                // Show the new factor in place of the old one
                                valueText.text = BalanceFormatter.formatBalance(stake.factor)
                                oddsText.setTextColor(0)
                                oddsText.visibility = View.GONE
                            } else if (factor > stake.factor) {
                                oddsText.setTextColor(ThemeWrapper.sportColors.oddDownColor())
                                slideUpOut?.let { it1 -> valueText.startAnimation(it1) }
                                slideUpIn?.let { it1 -> oddsText.startAnimation(it1) }

                                // Wait until the animation finishes
                                delay(600)
                                valueText.text = BalanceFormatter.formatBalance(stake.factor)
                                oddsText.setTextColor(0)
                                oddsText.visibility = View.GONE
                            }
                            // Recorded after the swap, so the next change is compared with the
                            // value now on screen.
                            factor = stake.factor
                        }
                    }
                }
            }

            // Removing before adding means this instance is never registered twice on the same
            // observable.
            stake.factorObservable.removeOnPropertyChangedCallback(value!!)
            stake.factorObservable.addOnPropertyChangedCallback(value!!)
        }
    }

    /**
     * Also rebuilds the title, because buildTitle can give different text for a selected stake.
     */
    private fun applyStateColors() {
        when (state) {
            ViewState.DEFAULT -> {
                rootView?.setCardBackgroundColor(backgroundColor)
                binding?.run {
                    titleText.setTextColor(ThemeWrapper.sportColors.textShade)
                    titleText.text = buildTitle()
                    valueText.setTextColor(ThemeWrapper.sportColors.oddColor)
                    oddsText.setTextColor(ThemeWrapper.sportColors.primary)
                }
            }

            ViewState.SELECTED -> {
                rootView?.setCardBackgroundColor(ThemeWrapper.sportColors.primary)
                binding?.run {
                    titleText.setTextColor(ThemeWrapper.sportColors.textOnAccent)
                    titleText.text = buildTitle(true)
                    valueText.setTextColor(ThemeWrapper.sportColors.textOnAccent)
                    oddsText.setTextColor(ThemeWrapper.sportColors.textOnAccent)
                }
            }

            ViewState.NO_CLICK -> {
            }

            ViewState.INACTIVE -> {
            }
        }
    }

    /**
     * Expert widget wins over detail, and detail wins over the default layout. In the default
     * layout {T1} and {T2} are replaced by the team names, so "{T1} wins" with home team "Lions"
     * becomes "Lions wins". Missing names become empty strings.
     */
    private fun buildTitle(isSelected: Boolean = false) = when {
        isExpertWidget -> stake?.getMarketName(isSelected)

        isDetail -> {
            when {
                isOutright -> stake?.name
                else -> stake?.getStakeNameDetail()
            }
        }

        else -> {
            val statName = when {
                isOutright -> stake?.name
                else -> stake?.defaultMarketName
            }
            val homeTeamName = matchTransfer?.homeTeamName.orEmpty()
            val awayTeamName = matchTransfer?.awayTeamName.orEmpty()
            statName?.replace("{T1}", homeTeamName)?.replace("{T2}", awayTeamName)
        }
    }

    private fun setupAnimations() {
        // The animations are built in post blocks so the views have been measured. The travel is
        // half the value text height plus half the root height, so 20 px text in a 40 px root
        // gives 10 + 20 = 30 px.
        binding?.let { binding ->
            binding.valueText.post {
                // Factor rise: the current value slides down out, the new one slides down in
                slideDownOut = TranslateAnimation(
                    0f, 0f,
                    0f, (binding.valueText.height / 2 + binding.root.height / 2).toFloat()
                ).apply {
                    // With fillAfter false the text returns to its layout position when the
                    // animation ends.
                    fillAfter = false
                    duration = 600
                }

                slideDownIn = TranslateAnimation(
                    0f, 0f,
                    -(binding.valueText.height / 2 + binding.root.height / 2).toFloat(), 0f
                ).apply {
                    fillAfter = false
                    duration = 600
                }
            }
            binding.oddsText.post {
                // Factor drop: the current value slides up out, the new one slides up in
                slideUpOut = TranslateAnimation(
                    0f, 0f,
                    0f, -(binding.valueText.height / 2 + binding.root.height / 2).toFloat()
                ).apply {
                    fillAfter = false
                    duration = 600
                }

                slideUpIn = TranslateAnimation(
                    0f, 0f,
                    (binding.valueText.height / 2 + binding.root.height / 2).toFloat(), 0f
                ).apply {
                    fillAfter = false
                    duration = 600
                }
            }
        }
    }

    /**
     * Stores the per-market options and then delegates to bindStake, which always binds as
     * non-detail.
     */
    fun updateStake(
        stake: Stake,
        isSingleItem: Boolean = false,
        betBlocked: ObservableBoolean?,
        isExpertWidget: Boolean = false,
        isOutright: Boolean = false,
        matchDataTransfer: MatchDataTransfer? = null,
        showMarginStakeIcon: Boolean = false,
    ) {
        this.stake = stake
        this.isOutright = isOutright
        this.binding?.setStake(stake)
        this.factor = stake.factor
        this.isSingleItem = isSingleItem
        this.showMarginStakeIcon = showMarginStakeIcon
        this.betBlocked = betBlocked
        this.isExpertWidget = isExpertWidget
        this.matchTransfer = matchDataTransfer
        bindStake(
            stake = stake,
            isDetail = false,
            matchDataTransfer = matchTransfer,
        )
    }

    /**
     * Also the entry point for detail screens. It sets the height before refreshView resolves
     * state and text.
     */
    fun bindStake(
        stake: Stake,
        isDetail: Boolean,
        matchDataTransfer: MatchDataTransfer?,
    ) {
        this.stake = stake
        this.binding?.setStake(stake)
        this.matchTransfer = matchDataTransfer
        this.factor = stake.factor
        this.isDetail = isDetail

        updateHeight()
        refreshView()
    }

    /**
     * The stored colour is what applyStateColors uses for DEFAULT later, so the new look survives
     * state changes.
     */
    fun updateBackground(backgroundColor: Int, stakeCornerRadius: Float) {
        this.backgroundColor = backgroundColor
        this.stakeCornerRadius = stakeCornerRadius
        binding?.run {
            val localCardView = rootView
            localCardView?.radius = stakeCornerRadius
            localCardView?.setCardBackgroundColor(backgroundColor)
        }
    }

    /**
     * Re-registers the factor callback that onDetachedFromWindow removed, so factor changes made
     * while the view was detached do not animate.
     */
    override fun onAttachedToWindow() {
        value?.let {
            stake?.factorObservable?.removeOnPropertyChangedCallback(it)
            stake?.factorObservable?.addOnPropertyChangedCallback(it)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        value?.let {
            stake?.factorObservable?.removeOnPropertyChangedCallback(it)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Does nothing when the view has no root window insets or the keyboard is not shown.
     */
    fun hideKeyboard() {
        ViewCompat.getRootWindowInsets(this)?.let {
            if (it.isVisible(WindowInsetsCompat.Type.ime())) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this.windowToken, 0)
            }
        }
    }
}
