/*
 * Renders bet slip entries in a RecyclerView as either a plain single card or a bet builder card,
 * choosing by whether the entry has legs in pellaDexItems. Each holder keeps the item it last
 * bound in currentItem, and its switch, slider, favourite-amount and text callbacks act on that
 * item. The adapter's focusedPosition records which stake field gained focus so that bind can give
 * focus back after a rebind. The rounding field is read live by every holder, so updateRounding
 * only needs to trigger a full rebind. Stake text, the free-bet slider and the possible-win labels
 * are kept in step through a per-holder isUpdatingText guard.
 */
package app.jalvedor.ui2

import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.jalvedor.model.BetAmountViewModel
import app.jalvedor.ui3.PellaDexStakeAdapter
import app.common.CurrencySymbols
import config.AppConfigHolder
import app.databinding.PellaDexSingleItemBinding
import app.databinding.JalveDorSingleFreebetBinding
import app.format.DecimalDigitsInputFilter
import app.betting.stake.tintIconColor
import app.binding.views.setImageTint
import app.fenvimex.FeatureFlags
import app.resources.getDrawableCompat
import maxbutton.MaxButtonState
import app.theme.ThemeWrapper
import app.theme.getCheckedStates
import app.theme.createColorStateList
import app.util4.doubleOrZero
import app.util4.dpToPx
import app.util4.fillPlaceholders
import app.util4.formatFloatFixed
import app.util4.formatPositiveWithDecimals
import app.util4.intOrZero
import app.util4.isNullOrZero
import app.util4.sanitizeDecimalInput
import app.util4.toPlainDecimalString
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.managers.addRoundedAmount
import com.selvetia.app.application.betslipnew.managers.fadeIn
import com.selvetia.app.application.betslipnew.managers.formatZeroAmount
import com.selvetia.app.application.betslipnew.managers.getJalveDorErrorMessage
import com.selvetia.app.application.betslipnew.managers.getOddChangeColor
import com.selvetia.app.application.betslipnew.managers.isSingleBetDisabled
import com.selvetia.app.application.betslipnew.managers.showStakeErrorInfo
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.SportIcons
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * Shows bet slip entries with two layouts: a plain single or a bet builder card. Stake edits are
 * written straight into the JalveDorItem and reported through onInputStake. favoriteBets and
 * rounding are read when holders are created or bound.
 */
class JalveDorAdapter2(
    private val onRemoveItemClick: (JalveDorItem) -> Unit,
    private val onInputStake: (JalveDorItem) -> Unit,
    private val onMaxClick: (JalveDorItem) -> Unit,
    private val onMatchClick: (Int) -> Unit,
    private val availableFreeBetClick: (JalveDorItem) -> Unit,
    private val onExpandClickListener: (Int) -> Unit,
    private val onPellaDexEditClick: (JalveDorItem) -> Unit,
    private val onFreeBetCheckChange: (checkbox: MaterialSwitch, isChecked: Boolean, item: JalveDorItem) -> Unit,
    private val jalveDorType: JalveDorType = JalveDorType.BETS,
    private var favoriteBets: List<BetAmountViewModel>,
    private var rounding: Int
) : ListAdapter<JalveDorItem, JalveDorAdapter2.BaseViewHolder>(JalveDorItemDiffCallback) {

    /**
     * Holder for entries without bet builder legs. It gets the adapter's remove, stake and focus
     * callbacks as constructor arguments, and reads the other callbacks, favoriteBets, rounding
     * and jalveDorType straight from the enclosing adapter.
     */
    inner class SingleViewHolder(
        val binding: JalveDorSingleFreebetBinding,
        private val onRemoveItemClick: (JalveDorItem) -> Unit,
        val onStakeInput: (JalveDorItem) -> Unit,
        private val onStakeFocusChanged: (Int?) -> Unit
    ) : BaseViewHolder(binding.root) {

        /**
         * Item from the latest bind. Switch, slider-free and favourite callbacks do nothing while
         * it is null, so clicks before the first bind are ignored.
         */
        private var currentItem: JalveDorItem? = null

        // Guards against feedback between the slider and the stake input.
        var isUpdatingText = false

        /**
         * Listeners that don't depend on the item are attached once per holder here; per-item
         * click listeners are set in bind instead, because they capture the item.
         */
        init {
            binding.freeBetSwitch.setOnClickListener(::onFreeBetSwitchChanged)
            binding.freeBetPartialSlider.attachTouchListener()
            binding.freeBetPartialSlider.setOnValueChanged(::onSliderValueChanged)
            // favoriteBets is handed over only when the holder is created, so existing holders
            // keep the list they were built with.
            binding.favoriteAmounts.setFavoriteBetData(favoriteBets)
            binding.favoriteAmounts.setClick(::onStakeValueChanged)
            binding.freeBetPartialSlider.slider.setOnTouchListener(::onSliderTouch)
        }

        /**
         * Reports the new switch state first, then updates the card at once without waiting for a
         * rebind: a checked one-time free bet locks the stake field and shows the disable overlay,
         * while a checked partial free bet shows the slider.
         */
        private fun onFreeBetSwitchChanged(view: View) {
            currentItem?.let { item ->
                val isChecked = binding.freeBetSwitch.isChecked
                onFreeBetCheckChange(binding.freeBetSwitch, isChecked, item)
                val isFreeBetOneTimeBet = isChecked && item.freeBetItem?.isOneTimeBet == true
                binding.amountInput.isEnabled = !isFreeBetOneTimeBet
                binding.freeBetBonusAmountDropDown.isVisible = isChecked
                binding.freeBetCard.strokeWidth = if (isChecked) 1.dpToPx() else 0
                binding.freeBetDisableView.isVisible = isFreeBetOneTimeBet
                if (isChecked) {
                    // The slider spans 0 to the selected free bet amount, so with a 20.0 bonus the
                    // stake can be dragged from 0 to 20.0.
                    item.freeBetItem?.selectedItem?.let { selectedItem ->
                        binding.freeBetPartialSlider.setRange(
                            0f,
                            selectedItem.amount.toFloat()
                        )
                    }
                }
                binding.freeBetPartialSlider.isVisible =
                    isChecked && item.freeBetItem?.isOneTimeBet == false
            }
        }

        /**
         * Writes the slider value into the stake field. The flag is raised so the text watcher,
         * which fires during setText, doesn't push the same value back into the slider.
         */
        private fun onSliderValueChanged(value: Float) {
            if (!isUpdatingText) {
                isUpdatingText = true
                binding.amountInput.setText(value.formatFloatFixed(Config.currencyRounding))
                isUpdatingText = false
            }
        }

        /**
         * A null value from the favourite-amounts view is the max choice and goes to onMaxClick.
         * Any other value is added to the current text through addRoundedAmount, and the caret
         * moves to the end. The setText call runs the text watcher, so item.amount and
         * onStakeInput update as if the user had typed.
         */
        private fun onStakeValueChanged(value: Double?) {
            if (value == null) {
                currentItem?.let { onMaxClick(it) }
            } else {
                binding.amountInput.setText(
                    addRoundedAmount(
                        binding.amountInput.text.toString(),
                        value
                    )
                )
                binding.amountInput.setSelection(binding.amountInput.text?.length.intOrZero())
            }
        }

        /**
         * While the finger is down, the parent may not intercept, so a scrolling parent can't take
         * over a horizontal drag. Returning false lets the slider still handle the event itself.
         */
        private fun onSliderTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }

        /**
         * Focus is cleared before the removal callback, so the focus listener on this field does
         * not run again for a row that is being removed.
         */
        private fun onRemoveItemClick(item: JalveDorItem, view: View) {
            binding.amountInput.clearFocus()
            onRemoveItemClick.invoke(item)
        }

        /**
         * Does the same as onRemoveItemClick; it serves the separate removeButton view.
         */
        private fun onRemoveButtonClick(item: JalveDorItem, view: View) {
            binding.amountInput.clearFocus()
            onRemoveItemClick.invoke(item)
        }

        private fun onMatchIdClick(item: JalveDorItem, view: View) {
            onMatchClick(item.matchId)
        }

        private fun onAvailableFreeBetClick(item: JalveDorItem, view: View) {
            availableFreeBetClick.invoke(item)
        }

        /**
         * Only gaining focus is reported. Losing focus leaves focusedPosition as it was, so bind
         * may still ask this position to take focus again.
         */
        private fun onStakeFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) onStakeFocusChanged.invoke(absoluteAdapterPosition)
        }

        /**
         * Runs on every edit of the stake field while attached. bind detaches it around its own
         * setText, so only user input, favourite picks and slider moves reach it.
         */
        private val textWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                currentItem?.let { item ->
                    binding.possibleWinGroup.isVisible = !text.isNullOrEmpty()
                    // Null text gives 0.0. Otherwise the text is trimmed to rounding decimals
                    // before parsing, so the stored amount never has more decimals than the field
                    // allows.
                    val amount = text?.sanitizeDecimalInput(rounding)?.toDouble() ?: 0.0
                    item.amount = amount
                    // With a checked free bet the stake is taken off the payout. For amount 10 and
                    // factor 2.5 the label reads 15 rather than 25.
                    val possWinText = if (item.freeBetItem.isChecked) {
                        amount.times(item.factor).minus(amount).formatPositiveWithDecimals(rounding)
                    } else {
                        amount.times(item.factor).formatPositiveWithDecimals(rounding)
                    }
                    val isSelected = item.isTournamentWalletSelected
                    binding.jalveDorItemPossWin.text =
                        if (isSelected == true) possWinText else "$possWinText ${CurrencySymbols.getCurrencyCode()}"
                    // The item was already changed above, so the callback gets the new amount.
                    onStakeInput(item)
                    // An empty field passes a null amount, so the error view can tell an empty
                    // stake apart from a typed zero.
                    binding.jalveDorItemErrorInfo.showStakeErrorInfo(
                        amount = if (text.isNullOrEmpty()) null else item.amount,
                        isUsingBonus = isSelected == true,
                        isNotEnoughBalance = item.isSingleBetDisabled(isSelected == true, jalveDorType)
                    )
                    // Link movement lets links inside the error text be tapped, and the
                    // transparent highlight hides the tap highlight.
                    binding.jalveDorItemErrorInfo.movementMethod = LinkMovementMethod.getInstance()
                    binding.jalveDorItemErrorInfo.highlightColor = Color.TRANSPARENT
                    // Typed text moves the slider only for a checked free bet and only when the
                    // change didn't come from the slider. The flag is raised here in case the
                    // slider reports the new value back.
                    if (!isUpdatingText && binding.freeBetSwitch.isChecked) {
                        isUpdatingText = true
                        binding.freeBetPartialSlider.setValue(
                            if (text.isNullOrEmpty()) 0f else text.toString().toFloat()
                        )
                        isUpdatingText = false
                    }
                }
            }
        }

        /**
         * Rebuilds every view from the item, because the holder may be recycled from any other
         * entry. It attaches the text watcher only after setting the field text, so binding itself
         * never writes item.amount or fires onStakeInput.
         */
        override fun bind(item: JalveDorItem) {
            currentItem = item
            binding.apply {
                amountInput.setOnFocusChangeListener(::onStakeFocusChange)
                // The boost icon needs both the boosted flag and a non-zero boost percent; a null
                // percent hides it.
                boostedIcon.isVisible = item.isBoostedCard && !item.boostedPercent.isNullOrZero()
                item.cardType?.let {
                    val isSuperBoosted = item.isSuperBoost
                    boostedIcon.setImageResource(
                        if (isSuperBoosted) R.drawable.ic_odds_super_boost
                        else R.drawable.ic_odds_boost
                    )
                    // A super boost uses the theme's super-boost colour; otherwise the tint comes
                    // from the cardType's maxLegs value.
                    boostedIcon.setImageTint(
                        if (isSuperBoosted) ThemeWrapper.sportColors.superBoostColor else it.maxLegs
                    )
                }
                teamNameText.text = item.fullTeamName
                jalveDorItemFactor.text = item.factor.formatBalance()
                jalveDorItemOldFactor.text = item.oldFactor.formatBalance()
                stakeTypeText.text = item.getStakeTypeFullName()
                leagueNameText.text = item.leagueName
                jalveDorItemStartDateTxt.text = DateTimeUtils.formatAnyDateTime(item.startDate)
                jalveDorItemLiveLayout.isVisible = item.isLive
                jalveDorItemOldFactor.isVisible = item.oldFactor != 0.0
                // Strike-through is OR-ed into the current flags so other paint flags on the view
                // stay set.
                jalveDorItemOldFactor.paintFlags = jalveDorItemOldFactor.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // The fade plays only when the odds changed on a card that isn't boosted.
                if (item.isFactorsDifferent && !item.isBoostedCard) {
                    fadeIn(jalveDorItemFactor)
                }
                // The odds colour follows getOddChangeColor, which gets the old factor, the new
                // factor and the boost flag.
                jalveDorItemFactor.setTextColor(
                    getOddChangeColor(
                        item.oldFactor,
                        item.factor,
                        item.isBoostedCard
                    )
                )
                val isUsingTournamentWallet = item.isTournamentWalletSelected
                // Order of the error messages: a disabled single wins over a free-bet error, and
                // the strip is hidden with the normal background only when neither applies.
                if (item.isSingleBetDisabled(
                        isMarketFilter = isUsingTournamentWallet == true,
                        jalveDorType = jalveDorType
                    )
                ) {
                    jalveDorItemErrorInfo.text =
                        getJalveDorErrorMessage(
                            item,
                            betType = JalveDorBetType.Single,
                            isMarketFilter = isUsingTournamentWallet == true,
                            jalveDorType = jalveDorType
                        )
                    errorBackground.setBackgroundColor(ThemeWrapper.sportColors.error)
                    jalveDorItemErrorInfo.isVisible = true
                } else if (!item.freeBetItem.freeBetErrorMessage.isNullOrEmpty()) {
                    jalveDorItemErrorInfo.text = item.freeBetItem.freeBetErrorMessage
                    errorBackground.setBackgroundColor(ThemeWrapper.sportColors.error)
                    jalveDorItemErrorInfo.isVisible = true
                } else {
                    jalveDorItemErrorInfo.isVisible = false
                    errorBackground.setBackgroundColor(ThemeWrapper.sportColors.primaryTone)
                }
                // The free-bet block needs at least one available bonus, and the event must not be
                // restricted or an offer market. Those two flags show the restriction overlay
                // instead.
                val isFreeBetVisible = !item.freeBetItem.availableFreeBetBonusList.isNullOrEmpty() && !item.isRestrictedEvent && !item.isOfferMarket
                freeBetVisibleGroup.isVisible = isFreeBetVisible
                restrictionDisableView.isVisible = item.isRestrictedEvent || item.isOfferMarket
                freeBetSwitch.thumbTintList = createColorStateList(getCheckedStates(), ThemeWrapper.sportColors.accentColor, ThemeWrapper.sportColors.textTint)
                freeBetSwitch.trackTintList = createColorStateList(getCheckedStates(), ThemeWrapper.sportColors.primary, ThemeWrapper.sportColors.mainTone15)
                val arrowDrawable = root.context.getDrawableCompat(R.drawable.ic_arrow_down)
                arrowDrawable?.setTint(ThemeWrapper.sportColors.textShade)
                freeBetBonusAmountDropDown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null)
                freeBetBonusAmountDropDown.text = item.freeBetItem.freeBetBonusAmount
                jalveDorItemSportIcon.setImageResource(SportIcons.getSportIconForTheme(item.sportId))
                jalveDorItemLeagueIcon.setImageResource(SportIcons.getSportIconForTheme(item.sportId))
                // With icons turned off in settings, both sport icons take the primary theme tint.
                if (!AppConfigHolder.getInstance().settings.isShowIcons) jalveDorItemSportIcon.tintIconColor(ThemeWrapper.sportColors.primary)
                if (!AppConfigHolder.getInstance().settings.isShowIcons) jalveDorItemLeagueIcon.tintIconColor(ThemeWrapper.sportColors.primary)
                // The league name row and the top-row remove button and sport icon swap places on
                // one Config flag, so only one of the two shows.
                leagueNameGroup.isVisible = Config.showLeagueNameOnStakeCard
                jalveDorItemRemoveItemBtn.isVisible = !Config.showLeagueNameOnStakeCard
                jalveDorItemSportIcon.isVisible = !Config.showLeagueNameOnStakeCard
                jalveDorItemStartDateTxt.isVisible = !item.isLive
                // Detached so the setText below does not overwrite item.amount or fire
                // onStakeInput for a value that didn't come from the user.
                amountInput.removeTextChangedListener(textWatcher)
                // A null amount gives null text and an empty field; otherwise the plain decimal
                // string is cut to rounding decimals.
                val amount = item.amount?.toPlainDecimalString()?.sanitizeDecimalInput(rounding)
                amountInput.setText(amount)
                // A stored 0.0 counts as no stake even when the field shows text, so no stake
                // error shows for a zero amount.
                val hasStakeAmount = !amountInput.text.isNullOrEmpty() && item.amount != 0.0
                jalveDorItemErrorInfo.showStakeErrorInfo(
                    if (hasStakeAmount) item.amount else null,
                    isUsingTournamentWallet == true,
                    isNotEnoughBalance = item.isSingleBetDisabled(
                        isMarketFilter = isUsingTournamentWallet == true,
                        jalveDorType = jalveDorType
                    )
                )
                amountInput.addTextChangedListener(textWatcher)
                // Possible win shows only for a positive stake, while the value label below shows
                // for any non-zero stake.
                possibleWinGroup.isVisible = item.amount.doubleOrZero() > 0.0
                // Filters are set again on each bind so a change to rounding reaches recycled
                // holders.
                amountInput.filters = arrayOf(DecimalDigitsInputFilter(10, rounding))
                amountInput.setSelection(amountInput.text?.length.intOrZero())
                // Gives focus back to the field the user was typing in when this row is rebound,
                // for example after updateRounding calls notifyDataSetChanged.
                if (focusedPosition == absoluteAdapterPosition) {
                    amountInput.requestFocus()
                }
                jalveDorItemPossWin.isVisible = item.amount.doubleOrZero() != 0.0
                // Same formula as the text watcher: amount 10 at factor 2.5 gives 15 with a
                // checked free bet and 25 without one.
                val possWinTextResult = if (item.freeBetItem.isChecked) {
                    ((item.amount.doubleOrZero().times(item.factor))
                        .minus(item.amount.doubleOrZero())
                        .formatPositiveWithDecimals(rounding))
                } else {
                    item.amount.doubleOrZero().times(item.factor).formatPositiveWithDecimals(rounding)
                }
                jalveDorItemPossWin.text =
                    if (isUsingTournamentWallet == true) possWinTextResult else "$possWinTextResult ${CurrencySymbols.getCurrencyCode()}"
                // Padding is 4dp around the free-bet block only while that block is visible.
                val padding = if (isFreeBetVisible) 4.dpToPx() else 0.dpToPx()
                freeBetConstraintLayout.setPadding(padding, padding, padding, padding)
                // Click listeners are set again on each bind so their lambdas capture the item now
                // shown.
                jalveDorItemRemoveItemBtn.setOnClickListener { onRemoveItemClick(item, it) }
                removeButton.setOnClickListener { onRemoveButtonClick(item, it) }
                teamNameText.setOnClickListener { onMatchIdClick(item, it) }
                freeBetBonusAmountDropDown.setOnClickListener {
                    onAvailableFreeBetClick(item, it)
                }
                unselectHover.isVisible = item.freeBetItem.isInactive
                // Assigning isChecked does not run the click listener, so binding doesn't report a
                // switch change.
                freeBetSwitch.isChecked = item.freeBetItem.isChecked
                freeBetCard.strokeWidth = if (freeBetSwitch.isChecked) 2.dpToPx() else 0
                // The field is disabled only for a checked one-time free bet. An unchecked switch,
                // or a partial bonus, keeps it editable.
                amountInput.isEnabled = !freeBetSwitch.isChecked || !item.freeBetItem.isOneTimeBet
                freeBetBonusAmountDropDown.isVisible = freeBetSwitch.isChecked
                // The slider is visible only when a checked free bet's selected bonus is not
                // one-time; with no selected bonus it stays hidden.
                freeBetPartialSlider.isVisible = item.freeBetItem.isChecked && item.freeBetItem.selectedItem?.oneTimeBonus == false
                freeBetDisableView.isVisible = item.freeBetItem.isChecked && item.freeBetItem.isOneTimeBet
                if (item.freeBetItem.isChecked) {
                    // Slider runs from 0 to the selected bonus amount, or to 1 when none is
                    // selected, and receives the stored stake as a third argument. Its value then
                    // falls back to 1 when the stake is null.
                    freeBetPartialSlider.setRange(
                        0f,
                        item.freeBetItem.selectedItem?.amount?.toFloat() ?: 1f,
                        item.amount?.toFloat()
                    )
                    freeBetPartialSlider.setValue(item.amount?.toFloat() ?: 1f)
                }
                // The zero-amount hint takes the free form unless the tournament wallet flag is
                // exactly true.
                val hintStateFree = isUsingTournamentWallet == false || isUsingTournamentWallet == null
                amountInput.hint = formatZeroAmount(hintStateFree)
                // A null max-button state shows as NONE.
                favoriteAmounts.setMaxButtonState(maxButtonState = item.maxButtonState ?: MaxButtonState.NONE)
                // Runs pending data-binding updates now, so the recycled view shows the new item
                // before the next frame.
                executePendingBindings()
            }
        }
    }

    /**
     * Holder for bet builder entries, whose legs are listed in a nested list. It keeps the single
     * card's stake, slider and free-bet handling, but shows no free-bet error. Its possible-win
     * label is stake times factor, with no free-bet deduction.
     */
    inner class PellaDexViewHolder(
        val binding: PellaDexSingleItemBinding,
        private val onRemoveItemClick: (JalveDorItem) -> Unit,
        val onStakeInput: (JalveDorItem) -> Unit,
        private val onStakeFocusChanged: (Int?) -> Unit
    ) : BaseViewHolder(binding.root) {

        private var currentItem: JalveDorItem? = null
        /**
         * Created lazily in bind and reused across later binds of this holder.
         */
        private var pellaDexAdapter: PellaDexStakeAdapter? = null

        // Guards against feedback between the slider and the stake input.
        var isUpdatingText = false

        /**
         * removeIcon opens the leg editor, and currencyText opens the free-bet chooser, for the
         * current item.
         */
        init {
            binding.freeBetSwitch.setOnClickListener(::onFreeBetSwitchChanged)
            binding.freeBetPartialSlider.attachTouchListener()
            binding.freeBetPartialSlider.setOnValueChanged(::onSliderValueChanged)
            binding.favoriteView.setFavoriteBetData(favoriteBets)
            binding.favoriteView.setClick(::onStakeValueChanged)
            binding.freeBetPartialSlider.slider.setOnTouchListener(::onSliderTouch)
            binding.removeIcon.setOnClickListener(::onPellaDexEditClicked)
            binding.currencyText.setOnClickListener(::onAvailableFreeBetClick)
        }

        /**
         * Unlike the single card, checking a free bet also moves the slider to the full bonus
         * amount. So a 20.0 bonus sets the slider to 20.0, and through the slider callback the
         * stake to 20.0.
         */
        private fun onFreeBetSwitchChanged(view: View) {
            currentItem?.let { item ->
                val isChecked = binding.freeBetSwitch.isChecked
                onFreeBetCheckChange(binding.freeBetSwitch, isChecked, item)
                val isFreeBetOneTimeBet = isChecked && item.freeBetItem?.isOneTimeBet == true
                binding.amountInput.isEnabled = !isFreeBetOneTimeBet
                binding.currencyText.isVisible = isChecked
                binding.freeBetCard.strokeWidth = if (isChecked) 1.dpToPx() else 0
                // Here the divider stands in for the one-time lock overlay of the single card.
                binding.divider.isVisible = isFreeBetOneTimeBet
                if (isChecked) {
                    item.freeBetItem?.selectedItem?.let { selectedItem ->
                        binding.freeBetPartialSlider.setRange(
                            0f,
                            selectedItem.amount.toFloat()
                        )
                        binding.freeBetPartialSlider.setValue(
                            value = selectedItem.amount.toFloat()
                        )
                    }
                }
                binding.freeBetPartialSlider.isVisible =
                    isChecked && item.freeBetItem?.isOneTimeBet == false
            }
        }

        /**
         * Same guard as in the single holder: the flag keeps the text watcher from echoing the
         * value back into the slider.
         */
        private fun onSliderValueChanged(value: Float) {
            if (!isUpdatingText) {
                isUpdatingText = true
                binding.amountInput.setText(value.formatFloatFixed(Config.currencyRounding))
                isUpdatingText = false
            }
        }

        /**
         * Null means the max choice and goes to onMaxClick. Otherwise the value is added to the
         * current text and the caret moves to the end, which in turn runs the text watcher.
         */
        private fun onStakeValueChanged(value: Double?) {
            if (value == null) {
                currentItem?.let { onMaxClick(it) }
            } else {
                binding.amountInput.setText(
                    addRoundedAmount(binding.amountInput.text.toString(), value)
                )
                binding.amountInput.setSelection(binding.amountInput.text?.length.intOrZero())
            }
        }

        /**
         * Blocks parent interception while the slider is pressed and lifts the block on release;
         * false keeps the slider handling the event.
         */
        private fun onSliderTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }

        /**
         * Ignored before the first bind, since there is no item yet.
         */
        private fun onPellaDexEditClicked(view: View) {
            currentItem?.let { onPellaDexEditClick(it) }
        }

        private fun onStakeFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) onStakeFocusChanged.invoke(absoluteAdapterPosition)
        }

        private fun onRemoveItemClick(item: JalveDorItem, view: View) {
            binding.amountInput.clearFocus()
            onRemoveItemClick.invoke(item)
        }

        private fun onRemoveButtonClick(item: JalveDorItem, view: View) {
            binding.amountInput.clearFocus()
            onRemoveItemClick.invoke(item)
        }

        private fun onMatchIdClick(item: JalveDorItem, view: View) {
            onMatchClick(item.matchId)
        }

        /**
         * Sends the binding adapter position; the caller decides whether to toggle item.isExpanded
         * and rebind.
         */
        private fun onExpandClick(view: View) {
            onExpandClickListener(bindingAdapterPosition)
        }

        private fun onAvailableFreeBetClick(view: View) {
            currentItem?.let { availableFreeBetClick.invoke(it) }
        }

        /**
         * Its init block runs when this property is initialised, after the holder's init block
         * declared above, and sets the favourite data and click handler once more.
         */
        private val textWatcher: TextWatcher = object : TextWatcher {
            init {
                binding.favoriteView.setFavoriteBetData(favoriteBets)
                binding.favoriteView.setClick(::onStakeValueChanged)
            }

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                currentItem?.let { item ->
                    binding.possibleWinGroup.isVisible = !text.isNullOrEmpty()
                    // Null text gives 0.0; otherwise the text is trimmed to rounding decimals and
                    // parsed, then stored on the item.
                    val amount = text?.sanitizeDecimalInput(rounding)?.toDouble() ?: 0.0
                    item.amount = amount
                    // Total shown is stake times factor, with no free-bet deduction: 10 at 2.5
                    // gives 25.
                    binding.totalOddsText.text = (amount * item.factor).formatPositiveWithDecimals(rounding)
                    onStakeInput(item)
                    // Pushes the typed value into the slider only for a checked free bet, and not
                    // while the slider itself is writing the text.
                    if (!isUpdatingText && binding.freeBetSwitch.isChecked) {
                        isUpdatingText = true
                        binding.freeBetPartialSlider.setValue(
                            if (text.isNullOrEmpty()) 0f else text.toString().toFloat()
                        )
                        isUpdatingText = false
                    }
                }
            }
        }

        /**
         * Fully rebinds a recycled bet builder card: leg list, free-bet block, odds, error strip
         * and stake field. The watcher is again detached around the field's setText so binding
         * never writes item.amount.
         */
        override fun bind(item: JalveDorItem) {
            currentItem = item
            binding.amountInput.setOnFocusChangeListener(::onStakeFocusChange)
            binding.boostedIcon.isVisible = item.isBoostedCard && !item.boostedPercent.isNullOrZero()
            // Tint comes only from the cardType's maxLegs value; this card has no super-boost
            // branch.
            item.cardType?.let { binding.boostedIcon.setImageTint(it.maxLegs) }
            binding.titleText.text = TranslationsPrefService.sportTranslations.jalvedorPellaDex
                .fillPlaceholders(item.pellaDexItems.size)
            // Layout manager and adapter are set up only on the first bind; later binds just
            // submit new leg lists.
            if (pellaDexAdapter == null) {
                binding.stakeNameRecycle.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )
                pellaDexAdapter = PellaDexStakeAdapter()
                binding.stakeNameRecycle.adapter = pellaDexAdapter
                (binding.stakeNameRecycle.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            }
            // The free-bet block needs an available bonus and an event that is neither restricted
            // nor an offer market; those two flags show the separator instead.
            val hasFreeBet = !item.freeBetItem.availableFreeBetBonusList.isNullOrEmpty() && !item.isRestrictedEvent && !item.isOfferMarket
            binding.freeBetVisibleGroup.isVisible = hasFreeBet
            binding.separator.isVisible = item.isRestrictedEvent || item.isOfferMarket
            binding.freeBetSwitch.thumbTintList = createColorStateList(getCheckedStates(), ThemeWrapper.sportColors.accentColor, ThemeWrapper.sportColors.textTint)
            binding.freeBetSwitch.trackTintList = createColorStateList(getCheckedStates(), ThemeWrapper.sportColors.primary, ThemeWrapper.sportColors.mainTone15)
            val drawableRes = binding.root.context.getDrawableCompat(R.drawable.ic_arrow_down)?.also {
                it.setTint(ThemeWrapper.sportColors.textShade)
            }
            binding.currencyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRes, null)
            binding.currencyText.text = item.freeBetItem.freeBetBonusAmount
            // The toggle shows only with more than 3 legs and more than one entry in the slip.
            // With 5 legs and 2 entries it shows; with a lone entry it never shows.
            binding.showMoreLayout.isVisible = item.pellaDexItems.size > 3 && currentList.size > 1
            // An expanded entry, or the only entry in the slip, lists all legs with the arrow
            // turned 180°. Otherwise at most the first 3 legs are listed, so 5 legs show as 3.
            if (item.isExpanded || currentList.size == 1) {
                pellaDexAdapter?.submitList(item.pellaDexItems)
                binding.extraText.text = TranslationsPrefService.sportTranslations.showLess
                // Zero duration sets the arrow angle at once, so a rebind doesn't replay the turn.
                binding.helpIcon.animate().rotation(180F).setDuration(0L).start()
            } else {
                if (item.pellaDexItems.size > 3) {
                    pellaDexAdapter?.submitList(item.pellaDexItems.subList(0, 3))
                } else {
                    pellaDexAdapter?.submitList(item.pellaDexItems)
                }
                binding.extraText.text = TranslationsPrefService.sportTranslations.showMore
                binding.helpIcon.animate().rotation(0F).setDuration(0L).start()
            }
            binding.maxAmountText.text = item.fullTeamName
            binding.betSlipItemFactor.text = item.factor.formatBalance()
            binding.boostText.text = item.oldFactor.formatBalance()
            binding.boostCard.isVisible = item.isLive
            // The old odds are shown struck through only when the factors differ.
            binding.boostText.isVisible = item.isFactorsDifferent
            binding.potentialWinText.text = item.leagueName
            binding.minAmountText.text = DateTimeUtils.formatAnyDateTime(item.startDate)
            binding.boostText.paintFlags = binding.boostText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (item.isFactorsDifferent && !item.isBoostedCard) {
                fadeIn(binding.betSlipItemFactor)
            }
            binding.betSlipItemFactor.setTextColor(
                getOddChangeColor(
                    item.oldFactor,
                    item.factor,
                    item.isBoostedCard
                )
            )
            val isUsingTournamentWallet = item.isTournamentWalletSelected
            // A disabled single shows its message on the error background; otherwise the strip
            // hides and the normal background returns.
            if (item.isSingleBetDisabled(
                    isMarketFilter = isUsingTournamentWallet == true,
                    jalveDorType = jalveDorType
                )
            ) {
                binding.oddText.text =
                    getJalveDorErrorMessage(
                        item,
                        betType = JalveDorBetType.Single,
                        isMarketFilter = isUsingTournamentWallet == true,
                        jalveDorType = jalveDorType
                    )
                binding.betSlipItemLayoutBg.setBackgroundColor(ThemeWrapper.sportColors.error)
                binding.oddText.isVisible = true
            } else {
                binding.oddText.isVisible = false
                binding.betSlipItemLayoutBg.setBackgroundColor(ThemeWrapper.sportColors.primaryTone)
            }
            binding.betSlipItemSportIcon.setImageResource(SportIcons.getSportIconForTheme(item.sportId))
            binding.betSlipItemLeagueIcon.setImageResource(SportIcons.getSportIconForTheme(item.sportId))
            // With icons turned off in settings, both sport icons take the primary theme tint.
            if (!AppConfigHolder.getInstance().settings.isShowIcons) binding.betSlipItemSportIcon.tintIconColor(ThemeWrapper.sportColors.primary)
            if (!AppConfigHolder.getInstance().settings.isShowIcons) binding.betSlipItemLeagueIcon.tintIconColor(ThemeWrapper.sportColors.primary)
            // League name row and the top-row plus and sport icons swap places on one Config flag.
            binding.leagueNameGroup.isVisible = Config.showLeagueNameOnStakeCard
            binding.plusIcon.isVisible = !Config.showLeagueNameOnStakeCard
            binding.betSlipItemSportIcon.isVisible = !Config.showLeagueNameOnStakeCard
            binding.minAmountText.isVisible = !item.isLive
            binding.possibleWinGroup.isVisible = item.amount.doubleOrZero() > 0.0
            // Detached so setting the stored amount below doesn't write it back or fire
            // onStakeInput.
            binding.amountInput.removeTextChangedListener(textWatcher)
            // The stored amount is trimmed with Config.currencyRoundingInput here, while the
            // filter and watcher use rounding.
            val amount = item.amount?.toPlainDecimalString()?.sanitizeDecimalInput(Config.currencyRoundingInput)
            binding.amountInput.setText(amount)
            binding.amountInput.setSelection(binding.amountInput.text?.length.intOrZero())
            binding.amountInput.filters = arrayOf(DecimalDigitsInputFilter(10, rounding))
            // Restores focus to the field the user was editing when this position is rebound.
            if (focusedPosition == absoluteAdapterPosition) {
                binding.amountInput.requestFocus()
            }
            binding.amountInput.addTextChangedListener(textWatcher)
            binding.totalOddsText.isVisible = item.amount.doubleOrZero() != 0.0
            binding.totalOddsText.text = item.amount.doubleOrZero().times(item.factor).formatPositiveWithDecimals(rounding)
            val padding = if (hasFreeBet) 4.dpToPx() else 0.dpToPx()
            binding.freeBetConstraintLayout.setPadding(padding, padding, padding, padding)
            // Both plusIcon and clearIcon remove the entry; each clears focus first.
            binding.plusIcon.setOnClickListener { onRemoveItemClick(item, it) }
            binding.clearIcon.setOnClickListener { onRemoveButtonClick(item, it) }
            binding.maxAmountText.setOnClickListener { onMatchIdClick(item, it) }
            binding.showMoreLayout.setOnClickListener(::onExpandClick)
            // The edit icon shows when the feature flag is on or for the build where
            // BuildConfigApp.isProjectX holds.
            binding.removeIcon.isVisible = FeatureFlags.isPellaDexEditEnabled() || BuildConfigApp.isProjectX
            binding.bottomSpace.isVisible = item.freeBetItem.isInactive
            // Setting isChecked here does not run the click listener, so binding doesn't report a
            // switch change.
            binding.freeBetSwitch.isChecked = item.freeBetItem.isChecked
            binding.freeBetCard.strokeWidth = if (binding.freeBetSwitch.isChecked) 2.dpToPx() else 0
            // Only a checked one-time free bet locks the stake field.
            binding.amountInput.isEnabled = !binding.freeBetSwitch.isChecked || !item.freeBetItem.isOneTimeBet
            binding.currencyText.isVisible = binding.freeBetSwitch.isChecked
            binding.freeBetPartialSlider.isVisible = item.freeBetItem.isChecked && item.freeBetItem.selectedItem?.oneTimeBonus == false
            binding.divider.isVisible = item.freeBetItem.isChecked && item.freeBetItem.isOneTimeBet
            if (item.freeBetItem.isChecked) {
                // Range runs 0 to the selected bonus amount, or 1 with none selected, and the
                // stored stake is passed as a third argument; the value falls back to 1 for a null
                // stake.
                binding.freeBetPartialSlider.setRange(
                    0f,
                    item.freeBetItem.selectedItem?.amount?.toFloat() ?: 1f,
                    item.amount?.toFloat()
                )
                binding.freeBetPartialSlider.setValue(item.amount?.toFloat() ?: 1f)
            }
            // Free hint unless the tournament wallet flag is exactly true.
            val hintStateFree = isUsingTournamentWallet == false || isUsingTournamentWallet == null
            binding.amountInput.hint = formatZeroAmount(hintStateFree)
            binding.favoriteView.setMaxButtonState(maxButtonState = item.maxButtonState ?: MaxButtonState.NONE)
            // Runs pending binding updates now so the recycled card shows this item at once.
            binding.executePendingBindings()
        }
    }

    /**
     * Set in onAttachedToRecyclerView; onCreateViewHolder needs the adapter to be attached first.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Position whose stake field last gained focus. It stays set after focus is lost, and bind
     * compares it with each holder's position to restore focus.
     */
    private var focusedPosition: Int? = null

    /**
     * An entry with no legs uses the single layout; any legs, even one, use the bet builder
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return if (item.pellaDexItems.isEmpty()) {
            JalveDorViewType.SINGLE_ITEM.ordinal
        } else {
            JalveDorViewType.BET_BUILDER_SINGLE.ordinal
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }

    /**
     * Inner, so holders can read the adapter's rounding, favoriteBets, focusedPosition,
     * jalveDorType and callbacks.
     */
    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: JalveDorItem)
    }

    /**
     * Creates the holder for the type from getItemViewType; each holder records focus through
     * onStakeFocusChanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            JalveDorViewType.SINGLE_ITEM.ordinal -> {
                val binding = JalveDorSingleFreebetBinding.inflate(inflater, parent, false)
                SingleViewHolder(
                    binding,
                    onRemoveItemClick,
                    onInputStake,
                    ::onStakeFocusChanged
                )
            }

            JalveDorViewType.BET_BUILDER_SINGLE.ordinal -> {
                val binding = PellaDexSingleItemBinding.inflate(inflater, parent, false)
                PellaDexViewHolder(
                    binding,
                    onRemoveItemClick,
                    onInputStake,
                    ::onStakeFocusChanged
                )
            }

            else -> {
                // Fallback for any other view type: it inflates the single layout by resource
                // through DataBindingUtil with the parent's context, so it doesn't need the cached
                // inflater.
                val binding: JalveDorSingleFreebetBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_bet_slip_single_freebet,
                    parent,
                    false
                )
                SingleViewHolder(
                    binding,
                    onRemoveItemClick,
                    onInputStake,
                    ::onStakeFocusChanged
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Public, so it can be called to bind a holder at a position outside onBindViewHolder.
     */
    fun bindItem(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Called by holders when a stake field gains focus.
     */
    fun onStakeFocusChanged(position: Int?) {
        focusedPosition = position
    }

    /**
     * Holders read rounding straight from the adapter, so after this rebind every field, filter
     * and possible-win label uses the new decimals.
     */
    fun updateRounding(newRounding: Int) {
        rounding = newRounding
        notifyDataSetChanged()
    }
}
