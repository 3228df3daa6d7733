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
import androidx.lifecycle.j0_2
import bindings.MarketViewBetBuilderBinding
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.app.application.details.pelladex.PellaDexManager
import com.selvetia.app.model.enums.StakeTypeEnum
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.formatOdd
import com.google.android.material.card.MaterialCardView
import extensions.formatArgument
import extensions.lifecycleOwner
import extensions.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppTheme
import views.TintUtils

class MarketViewPellaDex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var backgroundColor: Int = AppTheme.getInstance().marketBackgroundColor(),
    private var stakeCornerRadius: Float = 0f
) : GeneratedMarketViewPellaDex(context, attrs) {

    /**
     * Only DEFAULT and SELECTED change the visuals in applyState. A click moves any non-SELECTED
     * state to SELECTED.
     */
    enum class SelectionState {
        DEFAULT,
        SELECTED,
        NO_CLICK,
        INACTIVE
    }

    private var state: SelectionState = SelectionState.DEFAULT

    private var binding: MarketViewBetBuilderBinding? = null
    private var stake: Stake? = null
    private lateinit var marketOddToDownTranslation: TranslateAnimation
    private lateinit var marketOddAnimToDownTranslation: TranslateAnimation
    private lateinit var marketOddToUpTranslation: TranslateAnimation
    private lateinit var marketOddAnimToUpTranslation: TranslateAnimation
    var value: Observable.OnPropertyChangedCallback? = null

    lateinit var mainScope: CoroutineScope
    lateinit var chequeRedactMode: j0_2
    private var isHandicapType: Boolean = false
    private var showNameAndOdd: Boolean = false
    private var isPlayer: Boolean = false
    private var factor: Double = 0.0

    private val rootView: MaterialCardView?
        get() = binding?.root as? MaterialCardView

    init {
        initView(context)
        setupAnimations()
    }

    // Animations are built once the views have been measured.
    private fun setupAnimations() {
        binding?.apply {
            // Both sets of translations are posted so they are built after layout, when the
            // heights are measured. They are lateinit, so they exist only once these runnables
            // have run.
            marketOdd.post { createDownAnimations() }
            marketOddAnime.post { createUpAnimations() }
        }
    }

    private fun createDownAnimations() {
        // The slide distance is half the odd's height plus half the card's height, using integer
        // division. For example, odd 41 px and card 100 px give 20 + 50 = 70 px. The old odd
        // leaves by that much while marketOddAnime enters from the opposite side.
        marketOddToDownTranslation = TranslateAnimation(
            0f,
            0f,
            0f,
            (binding?.marketOdd?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat()
        ).apply {
            // With fillAfter off, both views snap back when the animation ends. The text swap
            // after delay(600L) relies on this matching duration.
            fillAfter = false
            duration = 600L
        }
        marketOddAnimToDownTranslation = TranslateAnimation(
            0f,
            0f,
            -(binding?.marketOdd?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat(),
            0f
        ).apply {
            fillAfter = false
            duration = 600L
        }
    }

    private fun createUpAnimations() {
        marketOddToUpTranslation = TranslateAnimation(
            0f,
            0f,
            0f,
            -(binding?.marketOdd?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat()
        ).apply {
            fillAfter = false
            duration = 600L
        }
        marketOddAnimToUpTranslation = TranslateAnimation(
            0f,
            0f,
            (binding?.marketOdd?.height.orZero() / 2 + binding?.root?.height.orZero() / 2).toFloat(),
            0f
        ).apply {
            fillAfter = false
            duration = 600L
        }
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent and added as this layout's child at the end.
        binding = MarketViewBetBuilderBinding.inflate(inflater, null, false).apply {
            marketOddAnime.visibility = GONE
            marketName.setTextColor(AppTheme.getInstance().marketNameColor())
            marketOdd.setTextColor(AppTheme.getInstance().marketOddColor())
            marketOddAnime.setTextColor(AppTheme.getInstance().marketOddAnimeColor())
            TintUtils.setTint(
                selectedIcon,
                AppTheme.getInstance().selectedIconColor()
            )
        }
        rootView?.radius = stakeCornerRadius

        context.lifecycleOwner?.let {
            // Bet slip sync exists only when the context provides a lifecycle owner.
            JalveDorManager.getInstance().getSelectedStakes().observe(it) { stakes ->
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
            // A zero odd or an unavailable stake blocks only selecting. A selected stake can still
            // be deselected.
            if (factor == 0.0 && state == SelectionState.DEFAULT) return@setOnClickListener
            if (state == SelectionState.DEFAULT && PellaDexManager.isUnavailable(stake)) {
                return@setOnClickListener
            }
            when (state) {
                SelectionState.SELECTED -> {
                    animateBackground(
                        AppTheme.getInstance().selectedBackgroundColor(),
                        backgroundColor
                    )
                    JalveDorManager.getInstance().removeStake(stake)
                    state = SelectionState.DEFAULT
                }

                else -> {
                    animateBackground(
                        backgroundColor,
                        AppTheme.getInstance().selectedBackgroundColor()
                    )
                    state = SelectionState.SELECTED
                }
            }
            // toggleStake runs in both directions. Removal from the bet slip happens only when
            // deselecting.
            stake?.let { PellaDexManager.toggleStake(it) }
            applyState()
        }
        addView(rootView)
    }

    /**
     * This yields only DEFAULT or SELECTED, so rebinding drops NO_CLICK and INACTIVE.
     */
    private fun resolveState(stake: Stake) =
        if (PellaDexManager.isSelected(stake)) SelectionState.SELECTED else SelectionState.DEFAULT

    private fun animateBackground(from: Int, to: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 250
            addUpdateListener { animator ->
                rootView?.setCardBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    private fun updateStakeView() {
        stake?.let { pellaDexStake ->
            state = resolveState(pellaDexStake)
            applyState()
            binding?.apply {
                marketOddAnime.visibility = GONE
                // A stake with a zero odd that is not selected shows no name.
                val isBlocked = factor == 0.0 && !PellaDexManager.isSelected(getStake())

                // Later blocks overwrite marketName. showNameAndOdd wins over correct score or
                // player, which wins over handicap.
                if (isHandicapType) {
                    marketName.text =
                        if (isBlocked) null else getStake()?.argument?.let { formatArgument(it) }
                }

                if (StakeTypeEnum.isCorrectScore(getStake()?.stakeTypeId) || isPlayer) {
                    marketName.text = if (isBlocked) null else getStake()?.name?.let { name ->
                        val suffix =
                            if (getStake()?.argument == null) ""
                            else "(" + getStake()?.argument?.let { formatArgument(it) } + ")"
                        name + suffix
                    }
                }

                showNameAndOdd.takeIf { it }?.let {
                    marketName.text = if (isBlocked) null else getStake()?.name
                }

                marketOdd.text = when {
                    // Stake id -1 shows "-", and a zero odd shows no text.
                    factor != 0.0 -> if (getStake()?.id == -1L) "-" else formatOdd(factor)
                    else -> null
                }

                marketOddAnime.apply {
                    visibility = GONE
                    translationY = 0f
                    setTextColor(AppTheme.getInstance().oddUpColor())
                }

                // Animates the odd whenever the stake's factor changes.
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        if (factor == pellaDexStake.factor) {
                            marketOddAnime.visibility = GONE
                            return
                        }
                        mainScope.launch {
                            marketOddAnime.visibility = GONE

                            // While the shown odd is zero, no animation runs and factor is left
                            // unchanged.
                            if (factor == 0.0)
                                return@launch

                            marketOddAnime.text = formatOdd(pellaDexStake.factor)
                            marketOddAnime.visibility = VISIBLE

                            when {
                                // A rising odd slides down and uses the up color. A falling odd
                                // slides up and uses the down color.
                                factor < pellaDexStake.factor -> {
                                    marketOddAnime.setTextColor(AppTheme.getInstance().oddUpColor())
                                    marketOdd.startAnimation(marketOddToDownTranslation)
                                    marketOddAnime.startAnimation(marketOddAnimToDownTranslation)
                                    delay(600L)
                                    marketOdd.text = formatOdd(pellaDexStake.factor)
                                    marketOddAnime.setTextColor(Color.TRANSPARENT)
                                    marketOddAnime.visibility = GONE
                                }

                                factor > pellaDexStake.factor -> {
                                    marketOddAnime.setTextColor(AppTheme.getInstance().oddDownColor())
                                    marketOdd.startAnimation(marketOddToUpTranslation)
                                    marketOddAnime.startAnimation(marketOddAnimToUpTranslation)
                                    delay(600L)
                                    marketOdd.text = formatOdd(pellaDexStake.factor)
                                    marketOddAnime.setTextColor(Color.TRANSPARENT)
                                    marketOddAnime.visibility = GONE
                                }
                            }
                            marketOddAnime.visibility = GONE
                            factor = pellaDexStake.factor
                        }
                    }
                }.also {
                    // Kept so that attach and detach can unregister and register the callback
                    // again.
                    value = it
                    pellaDexStake.factorObservable.removeOnPropertyChangedCallback(it)
                    pellaDexStake.factorObservable.addOnPropertyChangedCallback(it)
                }
            }
        }
    }

    private fun applyState() {
        when (state) {
            SelectionState.DEFAULT -> {
                rootView?.setCardBackgroundColor(backgroundColor)
                binding?.apply {
                    selectedIcon.visibility = GONE
                    marketOdd.visibility = VISIBLE
                    marketName.setTextColor(AppTheme.getInstance().marketNameColor())
                }
            }
            SelectionState.SELECTED -> {
                rootView?.setCardBackgroundColor(AppTheme.getInstance().selectedBackgroundColor())
                binding?.apply {
                    selectedIcon.visibility = VISIBLE
                    marketOdd.visibility = GONE
                    // A selected cell shows the check icon in place of the odd.
                    marketOddAnime.visibility = GONE
                    marketName.setTextColor(AppTheme.getInstance().selectedMarketNameColor())
                }
            }
            else -> Unit
        }
    }

    override fun onAttachedToWindow() {
        // Removing before adding keeps a reattached view from registering the same callback twice.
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

    override fun onDetachedFromWindow() {
        // Once detached, the view no longer reacts to factor changes.
        value?.let {
            stake?.factorObservable
                ?.removeOnPropertyChangedCallback(it)
        }
        super.onDetachedFromWindow()
    }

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
        // This sets the baseline odd that later factor changes are compared against.
        this.factor = stake.factor

        binding?.apply {
            val (horizontalLocalParams, rightLocalParams) = this@MarketViewPellaDex.run {
                marketOdd.layoutParams as ConstraintLayout.LayoutParams
            } to this@MarketViewPellaDex.run {
                selectedIcon.layoutParams as ConstraintLayout.LayoutParams
            }
            // Plain stakes show only the odd, centered with no side margins.
            val shouldTakeEntireSpace = !isHandicapType
                    && !showNameAndOdd
                    && !StakeTypeEnum.isCorrectScore(stake.stakeTypeId)
                    && !isPlayer
            when (shouldTakeEntireSpace) {
                true -> {
                    marketName.isGone = true
                    horizontalLocalParams.marginEnd = 0
                    horizontalLocalParams.marginStart = 0
                    marketOdd.gravity = Gravity.CENTER

                    // Right params
                    rightLocalParams.t = 0
                }

                false -> {
                    marketName.isVisible = true
                    rightLocalParams.t = -1
                    marketOdd.gravity = Gravity.END
                }

            }
            // Reassigning the params is what makes the changed margins take effect.
            marketOdd.layoutParams = horizontalLocalParams
            selectedIcon.layoutParams = rightLocalParams
        }

        // This runs last because it reads the flags, stake and factor set above.
        updateStakeView()
    }
}
