/*
 * Shows one stake as a card with a title, the current odd and a second odd text, lets a click
 * select or deselect that stake through PellaDexStore and JalveDorManager, and slides the old odd
 * out and the new one in when the stake's factor changes. bindStake stores the stake and the
 * layout flags, arranges the title, odd and icon, then calls updateStakeView. That method derives
 * the selection state from the store, fills the texts and registers a factor callback that
 * animates inside mainScope. The fields state, factor, stake and value are shared by the click
 * listener, the stakes observer, the callback and the attach/detach hooks. mainScope must be
 * assigned before the first factor change arrives.
 */
package com.selvetia.app.base.view.witgets.newest

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.MarketSinglePellaDexBinding
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.app.application.details.pelladex.PellaDexStore
import com.selvetia.app.model.enums.StakeTypeEnum
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.formatBalance
import com.google.android.material.card.MaterialCardView
import app.util4.formatFloatOptionalDecimals
import app.util4.lifecycleOwner
import app.util4.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.binding.views.setTint
import app.theme.ThemeWrapper

/**
 * backgroundColor is the card colour in DEFAULT and an endpoint of the selection colour animation.
 * stakeCornerRadius is applied once in initView; Kotlin assigns both before the init block runs.
 */
class MarketViewPellaDex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var backgroundColor: Int = ThemeWrapper.sportColors.boostTone8,
    private var stakeCornerRadius: Float = 0f
) : GeneratedMarketViewPellaDex(context, attrs) {

    /**
     * applyState changes nothing for NO_CLICK and INACTIVE. A click in either state falls into the
     * else branch and selects the stake.
     */
    enum class SelectionState {
        DEFAULT,
        SELECTED,
        NO_CLICK,
        INACTIVE
    }

    /**
     * Written by the click listener, by the stakes observer and by updateStakeView through
     * resolveState.
     */
    private var state: SelectionState = SelectionState.DEFAULT

    private var binding: MarketSinglePellaDexBinding? = null
    private var stake: Stake? = null
    private lateinit var marketOddToDownTranslation: TranslateAnimation
    private lateinit var marketOddAnimToDownTranslation: TranslateAnimation
    private lateinit var marketOddToUpTranslation: TranslateAnimation
    private lateinit var marketOddAnimToUpTranslation: TranslateAnimation
    /**
     * Holds the latest factor callback so onAttachedToWindow and onDetachedFromWindow can remove
     * it and add it again.
     */
    var value: Observable.OnPropertyChangedCallback? = null

    /**
     * lateinit: if a factor change reaches the callback before this is set, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainScope: CoroutineScope
    lateinit var chequeRedactMode: MutableLiveData<*>
    private var isHandicapType: Boolean = false
    private var showNameAndOdd: Boolean = false
    private var isPlayer: Boolean = false
    /**
     * The odd currently shown. The callback compares it with the stake's new factor and only
     * updates it after the animation. 0.0 leaves the amount text empty and blocks a click in
     * DEFAULT.
     */
    private var factor: Double = 0.0

    private val rootView: MaterialCardView?
        get() = binding?.root as? MaterialCardView

    init {
        initView(context)
        setupAnimations()
    }

    // Animations are built once the views have been measured.
    private fun setupAnimations() {
        // post delays creation until the views are laid out, so the heights are known. The
        // translations stay unassigned until then, and starting one earlier throws.
        binding?.apply {
            amountView.post { createDownAnimations() }
            valueView.post { createUpAnimations() }
        }
    }

    private fun createDownAnimations() {
        // The distance is half the amount height plus half the card height, using integer
        // division. For example, amount 41 px and card 100 px give 20 + 50 = 70 px. Here the
        // amount slides down by that much, and at 91 the new odd enters from 70 px above.
        marketOddToDownTranslation = TranslateAnimation(
            0f,
            0f,
            0f,
            (binding?.amountView?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat()
        ).apply {
            fillAfter = false
            duration = 600L
        }
        marketOddAnimToDownTranslation = TranslateAnimation(
            0f,
            0f,
            -(binding?.amountView?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat(),
            0f
        ).apply {
            fillAfter = false
            duration = 600L
        }
    }

    private fun createUpAnimations() {
        // Mirror of the down pair: the amount leaves upward, and at 112 the new odd rises in from
        // below. The 600 ms duration matches the delay in the factor callback.
        marketOddToUpTranslation = TranslateAnimation(
            0f,
            0f,
            0f,
            -(binding?.amountView?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat()
        ).apply {
            fillAfter = false
            duration = 600L
        }
        marketOddAnimToUpTranslation = TranslateAnimation(
            0f,
            0f,
            (binding?.amountView?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat(),
            0f
        ).apply {
            fillAfter = false
            duration = 600L
        }
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, then added to this layout by the addView at the end of
        // initView.
        binding = MarketSinglePellaDexBinding.inflate(inflater, null, false).apply {
            valueView.visibility = GONE
            titleView.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
            amountView.setTextColor(ThemeWrapper.sportColors.defaultOddColor())
            valueView.setTextColor(ThemeWrapper.sportColors.accentColor)
            setTint(
                icon,
                ThemeWrapper.sportColors.textOnAccent
            )
        }
        rootView?.radius = stakeCornerRadius

        // The observer is registered only when the context yields a lifecycle owner; otherwise a
        // stake removed elsewhere stays shown as SELECTED.
        context.lifecycleOwner?.let {
            @Suppress("UNCHECKED_CAST")
            (JalveDorManager.getInstance().getStakesLiveData() as LiveData<List<Stake>>).observe(it) { stakes ->
                // A selected stake that left the bet slip goes back to the default state.
                if (state == SelectionState.SELECTED &&
                    stakes.none { it.id == stake?.id }
                ) {
                    state = SelectionState.DEFAULT
                    applyState()
                }
            }
        }

        rootView?.setOnClickListener {
            // A DEFAULT stake with no odd cannot be selected.
            if (factor == 0.0 && state == SelectionState.DEFAULT) return@setOnClickListener
            // When PellaDexStore.checkLimits returns true for this stake, a DEFAULT card ignores
            // the click and stays unchanged.
            if (state == SelectionState.DEFAULT && PellaDexStore.checkLimits(stake)) {
                return@setOnClickListener
            }
            when (state) {
                SelectionState.SELECTED -> {
                    animateBackground(
                        ThemeWrapper.sportColors.accentTone8,
                        backgroundColor
                    )
                    // Deselecting calls removeStake on the manager here, and also toggleStake on
                    // the store at 173, as selecting does.
                    JalveDorManager.getInstance().removeStake(stake)
                    state = SelectionState.DEFAULT
                }

                else -> {
                    animateBackground(
                        backgroundColor,
                        ThemeWrapper.sportColors.accentTone8
                    )
                    state = SelectionState.SELECTED
                }
            }
            stake?.let { PellaDexStore.toggleStake(it) }
            // applyState sets the final colour at once; the frames of the running background
            // animator then overwrite it over 250 ms.
            applyState()
        }
        addView(rootView)
    }

    /**
     * Selection comes only from the store, so a rebound view shows whatever the store holds for
     * this stake.
     */
    private fun resolveState(stake: Stake) =
        if (PellaDexStore.isSelected(stake)) SelectionState.SELECTED else SelectionState.DEFAULT

    private fun animateBackground(from: Int, to: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 250
            addUpdateListener { animator ->
                rootView?.setCardBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * Title rules run in sequence and later ones win: showNameAndOdd overrides the
     * correct-score/player text, which in turn overrides the handicap argument.
     */
    private fun updateStakeView() {
        stake?.let { pellaDexStake ->
            state = resolveState(pellaDexStake)
            applyState()
            binding?.apply {
                valueView.visibility = GONE
                // A stake with no odd that is not selected shows an empty title.
                val isBlocked = factor == 0.0 && !PellaDexStore.isSelected(getStake())

                if (isHandicapType) {
                    titleView.text =
                        if (isBlocked) null else getStake()?.argument?.let { it.formatFloatOptionalDecimals() }
                }

                if (StakeTypeEnum.isCorrectScore(getStake()?.stakeTypeId) || isPlayer) {
                    // For example, name "Over" with argument 2.5 becomes "Over(2.5)"; with no
                    // argument the name stays bare.
                    titleView.text = if (isBlocked) null else getStake()?.name?.let { name ->
                        val suffix =
                            if (getStake()?.argument == null) ""
                            else "(" + getStake()?.argument?.let { it.formatFloatOptionalDecimals() } + ")"
                        name + suffix
                    }
                }

                showNameAndOdd.takeIf { it }?.let {
                    titleView.text = if (isBlocked) null else getStake()?.name
                }

                amountView.text = when {
                    // An id of -1 shows "-" instead of the odd.
                    factor != 0.0 -> if (getStake()?.id == -1L) "-" else factor.formatBalance()
                    else -> null
                }

                // Resets any offset or colour left by an earlier animation before this view is
                // reused.
                valueView.apply {
                    visibility = GONE
                    translationY = 0f
                    setTextColor(ThemeWrapper.sportColors.oddUpColor())
                }

                // Animates the odd whenever the stake's factor changes.
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // An equal factor means nothing to animate. A factor of 0.0 returns inside
                        // the launch before field factor is updated.
                        if (factor == pellaDexStake.factor) {
                            valueView.visibility = GONE
                            return
                        }
                        mainScope.launch {
                            valueView.visibility = GONE

                            if (factor == 0.0)
                                return@launch

                            valueView.text = pellaDexStake.factor.formatBalance()
                            valueView.visibility = VISIBLE

                            when {
                                // For example, 1.50 to 1.80: the new odd in the up colour drops in
                                // while 1.50 slides down. After 600 ms the amount reads 1.80 and
                                // factor becomes 1.80.
                                factor < pellaDexStake.factor -> {
                                    valueView.setTextColor(ThemeWrapper.sportColors.oddUpColor())
                                    amountView.startAnimation(marketOddToDownTranslation)
                                    valueView.startAnimation(marketOddAnimToDownTranslation)
                                    delay(600L)
                                    amountView.text = pellaDexStake.factor.formatBalance()
                                    valueView.setTextColor(Color.TRANSPARENT)
                                    valueView.visibility = GONE
                                }

                                factor > pellaDexStake.factor -> {
                                    valueView.setTextColor(ThemeWrapper.sportColors.oddDownColor())
                                    amountView.startAnimation(marketOddToUpTranslation)
                                    valueView.startAnimation(marketOddAnimToUpTranslation)
                                    delay(600L)
                                    amountView.text = pellaDexStake.factor.formatBalance()
                                    valueView.setTextColor(Color.TRANSPARENT)
                                    valueView.visibility = GONE
                                }
                            }
                            valueView.visibility = GONE
                            factor = pellaDexStake.factor
                        }
                    }
                }.also {
                    value = it
                    // Removing first keeps this callback object from being registered twice on the
                    // same observable.
                    pellaDexStake.factorObservable.removeOnPropertyChangedCallback(it)
                    pellaDexStake.factorObservable.addOnPropertyChangedCallback(it)
                }
            }
        }
    }

    /**
     * Only fixes colours and visibility. Texts are set in updateStakeView, and the selected card
     * swaps the odd for the icon.
     */
    private fun applyState() {
        when (state) {
            SelectionState.DEFAULT -> {
                rootView?.setCardBackgroundColor(backgroundColor)
                binding?.apply {
                    icon.visibility = GONE
                    amountView.visibility = VISIBLE
                    titleView.setTextColor(ThemeWrapper.sportColors.primaryTextColor)
                }
            }
            SelectionState.SELECTED -> {
                rootView?.setCardBackgroundColor(ThemeWrapper.sportColors.accentTone8)
                binding?.apply {
                    icon.visibility = VISIBLE
                    amountView.visibility = GONE
                    valueView.visibility = GONE
                    titleView.setTextColor(ThemeWrapper.sportColors.textOnAccent)
                }
            }
            else -> Unit
        }
    }

    /**
     * Remove-then-add keeps one registration of the current callback when the view is attached
     * again.
     */
    override fun onAttachedToWindow() {
        value?.let {
            stake?.factorObservable
                ?.removeOnPropertyChangedCallback(it)
        }
        value?.let {
            stake?.factorObservable
                ?.addOnPropertyChangedCallback(it)
        }
        super.onAttachedToWindow()
    }

    /**
     * Unregisters so the stake's observable does not call back into a detached view.
     */
    override fun onDetachedFromWindow() {
        value?.let {
            stake?.factorObservable
                ?.removeOnPropertyChangedCallback(it)
        }
        super.onDetachedFromWindow()
    }

    /**
     * The flags must be set before updateStakeView, which reads them. factor is taken from the
     * stake so the callback compares against the bound odd.
     */
    fun bindStake(
        stake: Stake,
        isHandicapType: Boolean,
        showNameAndOdd: Boolean,
        isPlayer: Boolean
    ) {
        this.isHandicapType = isHandicapType
        this.showNameAndOdd = showNameAndOdd
        this.isPlayer = isPlayer
        this.stake = stake
        binding?.setStake(stake)
        this.factor = stake.factor

        binding?.apply {
            val (horizontalLocalParams, rightLocalParams) = this@MarketViewPellaDex.run {
                amountView.layoutParams as ConstraintLayout.LayoutParams
            } to this@MarketViewPellaDex.run {
                icon.layoutParams as ConstraintLayout.LayoutParams
            }
            // True only for a plain odd: the title is hidden and the odd is centred across the
            // whole card.
            val shouldTakeEntireSpace = !isHandicapType
                    && !showNameAndOdd
                    && !StakeTypeEnum.isCorrectScore(stake.stakeTypeId)
                    && !isPlayer
            when (shouldTakeEntireSpace) {
                true -> {
                    titleView.isGone = true
                    horizontalLocalParams.marginEnd = 0
                    horizontalLocalParams.marginStart = 0
                    amountView.gravity = Gravity.CENTER

                    // Right params
                    rightLocalParams.startToStart = 0
                }

                false -> {
                    titleView.isVisible = true
                    // -1 is ConstraintLayout's unset value, which clears that constraint.
                    rightLocalParams.startToStart = -1
                    amountView.gravity = Gravity.END
                }

            }
            // Assigning the params back makes the views apply the changed margins and constraints.
            amountView.layoutParams = horizontalLocalParams
            icon.layoutParams = rightLocalParams
        }

        updateStakeView()
    }
}
