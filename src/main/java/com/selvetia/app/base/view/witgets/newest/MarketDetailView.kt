/*
 * Renders one stake as a tappable card showing its name and factor, and keeps that card in step
 * with two selection sources: a slip-style manager, used when isChequeRedactMode holds null, and
 * ChequeRedactManager, used when it holds a value. bindData stores the stake, sets the height and
 * calls refreshStakeView. refreshStakeView resolves the selection state, paints the colors and
 * fills the texts. It also registers a factor callback that slides the old and new factor up or
 * down when the value changes. Taps go through onCardClick to toggleSelection, and the items flow
 * collected in initView resets the state when the selection changes elsewhere.
 */
package com.selvetia.app.base.view.witgets.newest

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.redact.ChequeRedactManager
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.MelveDorTouchHandler
import com.selvetia.data.configs.Config
import com.selvetia.data.response.ChequeRedactOpenMode
import com.selvetia.data.response.telvavia.TelvaVia
import com.google.android.material.card.MaterialCardView
import app.databinding.MarketSingleDetailBinding
import app.consent2.AppDialogManager
import app.util4.DimensionUtils
import extensions.getActivity
import app.util4.intOrZero
import app.util4.longOrZero
import app.fenvimex.FeatureFlags
import app.pelladex.JalveDorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import obnetro.toJalveDorItem
import app.theme.ThemeWrapper

/**
 * backgroundColor and stakeCornerRadius are copied into fields at construction; backgroundColor is
 * the unselected card color and the start or end point of the selection color animation.
 */
class MarketDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    backgroundColor: Int = ThemeWrapper.sportColors.boostTone8,
    stakeCornerRadius: Float = 0f,
) : GeneratedMarketDetailView(context, attrs) {
    /**
     * These three are read by the click, state and collector code; a null isChequeRedactMode value
     * selects the slip path and any non-null value selects the ChequeRedactManager path.
     */
    lateinit var mainScope: CoroutineScope
    lateinit var jalveDorManager: JalveDorManager2
    lateinit var isChequeRedactMode: MutableLiveData<ChequeRedactOpenMode>

    /**
     * Holds the factor-change callback created in refreshStakeView, so onAttachedToWindow and
     * onDetachedFromWindow can re-register or remove it on the current stake's factorObservable.
     */
    var value: Observable.OnPropertyChangedCallback? = null

    // -----------------------------
    // State
    // -----------------------------
    private var binding: MarketSingleDetailBinding? = null
    private var stake: Stake? = null
    private var matchData: MatchDataTransfer? = null

    /**
     * Drives updateColors and handleSelectedItems; the shown code only ever assigns DEFAULT or
     * SELECTED.
     */
    private var state: SelectionState = SelectionState.DEFAULT

    /**
     * isDetail picks the 40dp height and the detail name texts; useFullName takes priority over
     * both name choices in refreshStakeView.
     */
    private var isDetail = false
    private var useShortName = false
    private var useFullName = false

    private var telvaVia: TelvaVia? = null
    private var periodTypeId: Int? = null
    /**
     * Last factor shown in textTwo; a callback compares it with the stake's current factor to pick
     * the rise or fall animation, and 0.0 skips animating.
     */
    private var factor: Double = 0.0
    /**
     * When this reports true, toggleSelection ignores taps and createMelveDorInfo reports the
     * action as not allowed.
     */
    private var isLoading: ObservableBoolean? = null
    /**
     * Starts true and is overwritten by the collector launched on attach.
     */
    private var melveDorEnabled = true

    private var backgroundColor: Int = backgroundColor
    private var cornerRadius: Float = stakeCornerRadius

    // -----------------------------
    // Animations
    // -----------------------------
    private var riseValueAnimation: TranslateAnimation? = null
    /**
     * Built only after layout by postAnimationSetup; while null, the factor callback skips
     * startAnimation through the let calls.
     */
    private var riseOddAnimation: TranslateAnimation? = null
    private var fallValueAnimation: TranslateAnimation? = null
    private var fallOddAnimation: TranslateAnimation? = null

    // -----------------------------
    // View refs
    // -----------------------------
    private val rootCard: MaterialCardView?
        get() = binding?.root as? MaterialCardView

    // -----------------------------
    // Init
    // -----------------------------
    init {
        // initView must run first so that binding exists when postAnimationSetup posts to its text
        // views.
        initView(context)
        postAnimationSetup()

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A collector is launched in the owner's lifecycleScope on each attach; the flag
                // becomes true only when the stored value is exactly true and
                // Config.enableMelveDor is also true.
                findViewTreeLifecycleOwner()
                    ?.lifecycleScope
                    ?.launch {
                        // Klausāmies izmaiņas 'enableMelveDor' iestatījumā un atjaunojam mainīgo.
                        jalveDorManager.dataStore.enableMelveDor.collectLatest { melveDorEnableFromBackend ->
                            melveDorEnabled = melveDorEnableFromBackend == true && Config.enableMelveDor
                        }
                    }
            }
            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    // -----------------------------
    // Click logic
    // -----------------------------
    private fun createMelveDorInfo(view: MarketDetailView): MelveDorTouchHandler.MelveDorData? {
        // Returns null when no stake or match has been bound, so the touch handler receives no
        // data.
        val stake = view.stake ?: return null
        val match = view.matchData ?: return null
        // Wraps this card's single stake as a one-item list; allowed only when not loading, the
        // feature flag is on, and melveDorEnabled is set.
        return MelveDorTouchHandler.MelveDorData(
            isMelveDorAllowed = view.isLoading?.get() != true &&
                FeatureFlags.isMelveDorAvailable() &&
                view.melveDorEnabled,
            betItems = listOf(stake.toJalveDorItem(match))
        )
    }

    private fun onCardClick(view: MarketDetailView, it: View) {
        // ChequeRedactManager decides from the current redact mode and the stake whether a tap may
        // change the selection; otherwise a dialog is shown instead.
        if (ChequeRedactManager.getInstance().isFactorAllowed(view.isChequeRedactMode.value, view.stake)) {
            view.toggleSelection()
        } else {
            view.showRedactHint()

        }
    }

    // -----------------------------
    // State helpers
    // -----------------------------
    private fun resolveState(item: Stake): SelectionState {
        // In redact mode the card is selected only if ChequeRedactManager holds an item for this
        // stake; otherwise the slip manager's card decides by stake id.
        if (isChequeRedactMode.value != null) {
            return if (ChequeRedactManager.getInstance().hasItemForStake(item)) {
                SelectionState.SELECTED
            } else {
                SelectionState.DEFAULT
            }
        }
        return if (jalveDorManager.hasStakeOnCard(item.id)) {
            SelectionState.SELECTED
        } else {
            SelectionState.DEFAULT
        }
    }

    private fun showRedactHint() {
        AppDialogManager.showDialogVisible()
    }

    private fun toggleSelection() {
        if (isLoading?.get() == true) return
        // The new state comes from the when; the early return below leaves state unchanged and
        // skips updateColors.
        state = when (isChequeRedactMode.value) {
            null -> {
                when (state) {
                    SelectionState.SELECTED -> {
                        // Deselecting on the slip path: animate from the accent color back to the
                        // base color and remove by id, with longOrZero turning a missing id into
                        // 0.
                        JalveDorManager.getInstance().updateBetType(false)
                        animateCardColor(
                            ThemeWrapper.sportColors.accentTone8,
                            backgroundColor
                        )
                        jalveDorManager.removeStake(stake?.id.longOrZero())
                        SelectionState.DEFAULT
                    }

                    else -> {
                        JalveDorManager.getInstance().updateBetType(true)
                        // item is null when no stake is bound; canAddStake receives it and can
                        // refuse, leaving the card as it was.
                        val item = stake?.let {
                            it.toJalveDorItem(matchData, periodTypeId)
                        }

                        if (!jalveDorManager.canAddStake(jalveDorItem = item)) return

                        animateCardColor(
                            backgroundColor,
                            ThemeWrapper.sportColors.accentTone8
                        )
                        item?.let { jalveDorManager.addItem(it) }
                        SelectionState.SELECTED
                    }
                }
            }

            else -> {
                // Redact path: a removable existing item is removed; otherwise the stake is
                // selected and, if the host activity implements JalveDorData, selectTab(3) is
                // called on it.
                val existingItem =
                    ChequeRedactManager.getInstance().findItemById(stake?.id.longOrZero())
                if (existingItem?.canRemove() == true) {
                    ChequeRedactManager.getInstance().removeStake(stake)
                    SelectionState.DEFAULT
                } else {
                    ChequeRedactManager.getInstance().selectStake(stake, matchData)
                    (getActivity(context) as? JalveDorData)?.selectTab(3)
                    SelectionState.SELECTED
                }
            }
        }
        // UI update
        updateColors()
    }

    private fun animateCardColor(
        from: Int,
        to: Int
    ) {
        // ArgbEvaluator blends each ARGB channel separately over 250 ms; updateColors sets the
        // target color at once, and the animator's frames keep overwriting it until they end on
        // that same color.
        val evaluator = ArgbEvaluator()
        ValueAnimator.ofObject(evaluator, from, to).apply {
            this.duration = 250L
            addUpdateListener { applyAnimatedColor(animator = it) }
        }.start()
    }

    private fun applyAnimatedColor(animator: ValueAnimator) {
        rootCard?.setCardBackgroundColor(animator.animatedValue as Int)
    }

    // -----------------------------
    // Data binding
    // -----------------------------
    private fun updateRootHeight() {
        // Detail cards are 40dp tall and other cards 36dp, converted to pixels before assignment.
        binding?.container?.layoutParams?.height = if (isDetail)
            DimensionUtils.dpToPx(40)
        else
            DimensionUtils.dpToPx(36)
    }

    private fun refreshStakeView() {
        // Does nothing until a stake is bound; it recomputes state and colors before it touches
        // the texts.
        stake?.let { item ->
            state = resolveState(item)
            updateColors()

            binding?.let { self ->
                self.textThree.visibility = GONE
                // Names are read from the binding's stake, set in bindData: the full name first,
                // then in detail mode the short or detail name, otherwise the default market name.
                self.textOne.text =
                    if (useFullName)
                        self.stake?.fullName
                    else
                        if (isDetail) {
                            if (useShortName) self.stake?.name else self.stake?.stakeNameDetail
                        } else {
                            self.stake?.defaultMarketName
                        }

                // The bore draw marker is shown only when a TelvaVia is bound.
                self.icon.visibility = telvaVia?.let { VISIBLE } ?: GONE
                // textTwo shows the current factor, and textThree is hidden and reset to no offset
                // until a change arrives.
                self.textTwo.text = BalanceFormatter.formatBalance(factor)
                self.textThree.translationY = 0f

                value = object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // Notifications that leave the factor at the shown value are ignored.
                        if (factor == item.factor) return

                        // View updates and the 600 ms wait run in mainScope, so the delay suspends
                        // instead of blocking.
                        mainScope.launch {
                            // The name text is refreshed only when the stake has a non-null
                            // initialArgument.
                            if (self.stake?.initialArgument != null) {
                                self.textOne.text = if (useFullName) {
                                    self.stake?.fullName
                                } else {
                                    if (isDetail) {
                                        if (useShortName) self.stake?.name else self.stake?.stakeNameDetail
                                    } else {
                                        self.stake?.defaultMarketName
                                    }
                                }
                            }
                            // textThree carries the new factor during the slide, while textTwo
                            // still shows the old one.
                            self.textThree.text = BalanceFormatter.formatBalance(item.factor)
                            self.textThree.visibility = VISIBLE

                            // uz augšu vai uz leju pēc atšķirības starp veco un jauno faktoru
                            if (factor != 0.0) {
                                // With a shown factor of 1.50 and a new 1.75, the up color is
                                // used, textTwo slides down and out, and textThree slides in from
                                // above; after 600 ms textTwo reads 1.75 and textThree is hidden
                                // again.
                                if (factor < item.factor) {
                                    self.textThree.setTextColor(ThemeWrapper.sportColors.oddUpColor())
                                    riseValueAnimation?.let { self.textTwo.startAnimation(it) }
                                    riseOddAnimation?.let { self.textThree.startAnimation(it) }
                                    delay(600L) // kamēr notiek animācijas
                                    self.textTwo.text = BalanceFormatter.formatBalance(item.factor)
                                    self.textThree.setTextColor(Color.TRANSPARENT)
                                    self.textThree.visibility = GONE
                                } else if (factor > item.factor) {
                                    self.textThree.setTextColor(ThemeWrapper.sportColors.oddDownColor())
                                    fallValueAnimation?.let { self.textTwo.startAnimation(it) }
                                    fallOddAnimation?.let { self.textThree.startAnimation(it) }
                                    delay(600L) // kamēr notiek animācijas
                                    self.textTwo.text = BalanceFormatter.formatBalance(item.factor)
                                    self.textThree.setTextColor(Color.TRANSPARENT)
                                    self.textThree.visibility = GONE
                                }
                                // Stores the new value as the baseline for the next comparison.
                                factor = item.factor
                            }
                        }
                    }
                }.apply {
                    item.factorObservable.addOnPropertyChangedCallback(this)
                }
            }
        }
    }

    private fun updateColors() {
        // NO_CLICK and INACTIVE leave the current colors untouched.
        when (state) {
            SelectionState.DEFAULT -> {
                rootCard?.setCardBackgroundColor(backgroundColor)
                binding?.let {
                    it.textOne.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
                    it.textTwo.setTextColor(ThemeWrapper.sportColors.secondaryTextColor)
                    it.textThree.setTextColor(ThemeWrapper.sportColors.accentColor)
                }
            }

            SelectionState.SELECTED -> {
                rootCard?.setCardBackgroundColor(ThemeWrapper.sportColors.accentTone8)
                binding?.let {
                    it.textOne.setTextColor(ThemeWrapper.sportColors.textOnAccent)
                    it.textTwo.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    it.textThree.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                }
            }

            else -> Unit
        }
    }

    /**
     * post defers the setup until after layout, so the heights read below are measured values
     * rather than zero.
     */
    private fun postAnimationSetup() {
        binding?.apply {
            textTwo.post { setupRiseAnimations() }
            textThree.post { setupFallAnimations() }
        }
    }

    private fun setupRiseAnimations() {
        // Half the text height plus half the card height, using integer division and treating
        // nulls as 0; for example a 20px text in a 96px card gives 10 + 48 = 58px.
        val vtiSampDist =
            binding?.textTwo?.height.intOrZero() / 2 +
                    binding?.root?.height.intOrZero() / 2
        // Rise: textTwo moves from 0 down to +distance while textThree comes from -distance
        // (above) to 0; fillAfter is false, so both snap back once the 600 ms ends.
        riseValueAnimation = TranslateAnimation(
            0f,
            0f,
            0f,
            vtiSampDist.toFloat()
        ).apply {
            fillAfter = false
            duration = 600
        }
        riseOddAnimation = TranslateAnimation(
            0f,
            0f,
            -vtiSampDist.toFloat(),
            0f
        ).apply {
            fillAfter = false
            duration = 600
        }
    }

    private fun setupFallAnimations() {
        val vtiSampDist =
            binding?.textTwo?.height.intOrZero() / 2 +
                    binding?.root?.height.intOrZero() / 2
        // Fall mirrors the rise: textTwo leaves upward and textThree enters from below.
        fallValueAnimation = TranslateAnimation(
            0f,
            0f,
            0f,
            -vtiSampDist.toFloat()
        ).apply {
            fillAfter = false
            duration = 600
        }
        fallOddAnimation = TranslateAnimation(
            0f,
            0f,
            vtiSampDist.toFloat(),
            0f
        ).apply {
            fillAfter = false
            duration = 600
        }
    }

    private fun initView(context: Context) {
        // Inflated with no parent and no attaching, so the card is only added to this view by the
        // addView call below.
        binding = MarketSingleDetailBinding.inflate(LayoutInflater.from(context), null, false)
        rootCard?.radius = cornerRadius
        // Each emission of the slip manager's items flow goes to handleSelectedItems to re-sync
        // the state.
        mainScope.launch {
            jalveDorManager.getItemsUpdateFlow().collect { handleSelectedItems(it) }
        }
        rootCard?.setOnClickListener { onCardClick(this, it) }
        // The touch handler gets a provider rather than fixed data, so createMelveDorInfo reads
        // the stake, loading and flag values at the time of each call.
        rootCard?.let { MelveDorTouchHandler(context, dataProvider = { createMelveDorInfo(this) }).bindView(it) }
        addView(rootCard)
    }

    private suspend fun handleSelectedItems(items: List<JalveDorItem>) {
        // A SELECTED card stays selected only while its stake id appears in the emitted items;
        // otherwise it drops to DEFAULT.
        if (state == SelectionState.SELECTED) {
            if (stake != null && items.any { it.stakeId == stake?.id }) {
                return
            }

            state = SelectionState.DEFAULT
            updateColors()
        } else {
            // A DEFAULT card becomes SELECTED when the manager reports its stake on the card;
            // other states are not changed here.
            if (state == SelectionState.DEFAULT) {
                stake?.id?.let { id ->
                    if (jalveDorManager.hasStakeOnCard(id)) {
                        state = SelectionState.SELECTED
                        updateColors()
                    }
                }
            }
        }
    }

    // -----------------------------
    // Public API
    // -----------------------------
    fun bindData(
        stake: Stake,
        isDetail: Boolean,
        matchDataTransfer: MatchDataTransfer?,
        periodTypeId: Int?,
        telvaVia: TelvaVia?
    ) {
        // The stake is stored twice: the field drives state and the factor callbacks, and the
        // binding copy supplies the name texts.
        this.stake = stake
        binding?.stake = stake

        this.matchData = matchDataTransfer
        // Resets the animation baseline to the newly bound stake's factor.
        factor = stake.factor

        this.isDetail = isDetail

        this.telvaVia = telvaVia
        this.periodTypeId= periodTypeId

        // Height is set before the refresh so that the texts and colors are laid out at the right
        // size.
        updateRootHeight()
        refreshStakeView()
    }

    override fun onAttachedToWindow() {
        // Removing first keeps the callback from being registered twice when the view is attached
        // again.
        value?.let {
            stake?.factorObservable?.removeOnPropertyChangedCallback(it)
            stake?.factorObservable?.addOnPropertyChangedCallback(it)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        value?.let {
            // Unregisters the callback so that detached views stop reacting to factor changes.
            stake?.factorObservable?.removeOnPropertyChangedCallback(it)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Only DEFAULT and SELECTED change the colors in updateColors; the other two values fall
     * through to no action.
     */
    enum class SelectionState {
        DEFAULT, SELECTED, NO_CLICK, INACTIVE
    }
}
