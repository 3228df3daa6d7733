/*
 * Renders promotion cards in a RecyclerView, choosing one of three layouts from each item's
 * cardType: a single boost, a bet builder boost or a multi bet of the day. The ListAdapter
 * receives the list, getItemViewType returns cardType, onCreateViewHolder maps that ordinal to a
 * holder, and onBindViewHolder calls the holder's bind, which stores the item and paints the card.
 * Each holder keeps its last bound item, so clicks pass that item to the constructor listeners. A
 * long press on the odds button goes through MelveDorTouchHandler, which asks createDisplayState
 * for bet slip data. Each holder's quick bet flag is fed by collecting isMelveDorEnabledFlow once
 * the button is attached.
 */
package app.garnebex

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.setBackgroundTintColor
import app.databinding.TalsavoOffTheDayBinding
import app.databinding.TortaTraPellaDexBinding
import app.databinding.TortaTraSingleBoostBinding
import app.galnora.GalnoRaAdapter
import app.promotions.PromotionData
import app.fenvimex.FeatureFlags
import obnetro.eventBetToJalveDorItem
import obnetro.single_promotionStakeToJalveDorItem
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.MelveDorTouchHandler
import com.selvetia.app.utils.MelveDorTouchHandler.MelveDorData
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import boost.BoostType
import app.theme.selectedColorStateList
import app.theme.ThemeWrapper

/**
 * customTitleEnabled picks the card's own matchTitle over the translated default title. The two
 * listeners receive the bound PromotionData, and isMelveDorEnabledFlow gates the long-press quick
 * bet on every card.
 */
class BoostAdapter(
    private val customTitleEnabled: Boolean,
    private val addToJalveDorClickListener: (PromotionData) -> Unit,
    private val cardClickListener: (PromotionData) -> Unit,
    private val isMelveDorEnabledFlow: Flow<Boolean>,
) : ListAdapter<PromotionData, RecyclerView.ViewHolder>(PromotionTabDiffCallback) {

    /**
     * cardType is used directly as the view type, so it must hold a BoostType ordinal
     * for onCreateViewHolder to pick the matching layout. Reordering that enum changes which
     * layout each value gets.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).cardType
    }

    /**
     * Dispatch goes by holder class, not viewType. An item whose cardType matches none of the
     * three ordinals still gets a SingleBoostViewHolder, and that holder's bind requires
     * TortaTraData.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only these three holder classes, so holders from this adapter
        // never reach the else branch.
        when (holder) {
            is SingleBoostViewHolder -> holder.bind(getItem(position))
            is PellaDexViewHolder -> holder.bind(getItem(position))
            is TalsaVoViewHolder -> holder.bind(getItem(position))
            else -> Unit
        }
    }

    /**
     * Each branch inflates with attachToParent false because RecyclerView attaches the item view
     * itself. For example, a viewType equal to BoostType.BET_BUILDER_BOOST.ordinal gets a
     * PellaDexViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            BoostType.SINGLE_BOOST.ordinal -> {
                SingleBoostViewHolder(
                    TortaTraSingleBoostBinding.inflate(
                        /* inflater = */ LayoutInflater.from(parent.context),
                        /* parent = */ parent,
                        /* attachToParent = */ false
                    )
                )
            }

            BoostType.BET_BUILDER_BOOST.ordinal -> {
                PellaDexViewHolder(
                    TortaTraPellaDexBinding.inflate(
                        /* inflater = */ LayoutInflater.from(parent.context),
                        /* parent = */ parent,
                        /* attachToParent = */ false
                    )
                )
            }

            BoostType.MULTI_BET_OF_THE_DAY.ordinal -> {
                TalsaVoViewHolder(
                    TalsavoOffTheDayBinding.inflate(
                        /* inflater = */ LayoutInflater.from(parent.context),
                        /* parent = */ parent,
                        /* attachToParent = */ false
                    )
                )
            }

            else -> {
                // Any viewType outside the three handled ordinals falls back to the single boost
                // layout.
                SingleBoostViewHolder(
                    TortaTraSingleBoostBinding.inflate(
                        /* inflater = */ LayoutInflater.from(parent.context),
                        /* parent = */ parent,
                        /* attachToParent = */ false
                    )
                )
            }
        }
    }

    /**
     * This is an inner class so it can reach the adapter's listeners, customTitleEnabled and
     * isMelveDorEnabledFlow. One holder is reused for many items, so every field it keeps reflects
     * the most recent bind.
     */
    inner class SingleBoostViewHolder(
        val binding: TortaTraSingleBoostBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This stays null until the first bind. Clicks that come earlier are ignored by the ?.let
         * in the click handlers.
         */
        private var item: PromotionData? = null
        /**
         * This starts false, so quick bet stays disallowed until the flow emits. It also stays
         * false if no lifecycle owner is found on attach.
         */
        private var melveDorEnabled = false

        init {
            // The whole card opens the promotion, while the odds button below adds it to the slip.
            // The button's own listener takes the tap inside its bounds.
            binding.root.setOnClickListener {
                onCardClick(this, this@BoostAdapter)
            }
            binding.singleBoostBtn.setOnClickListener {
                onAddClick(this, this@BoostAdapter)
            }
            // Collection starts on attach rather than directly in init because
            // findViewTreeLifecycleOwner can only find an owner once the view is in an attached
            // tree. Every attach launches another collection, which runs until the owner's
            // lifecycleScope is cancelled.
            binding.singleBoostBtn.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        lifecycleOwner.lifecycleScope?.let { scope ->
                            scope.launch {
                                // Each emission is combined with Config.enableMelveDor, so quick
                                // bet is on only if both allow it.
                                isMelveDorEnabledFlow.collectLatest { enabled ->
                                    updateMelveDorEnabled(enabled && Config.enableMelveDor)
                                }
                            }
                        }
                    }
                }

                // Detaching does nothing, so the flag keeps updating while the view is off screen
                // or recycled.
                override fun onViewDetachedFromWindow(v: View) = Unit
            })
            // One touch handler is created per holder, not per bind. It keeps working across
            // rebinds because the data it needs is read from the holder's fields.
            MelveDorTouchHandler(binding.singleBoostBtn.context) {
                // This is evaluated lazily on each touch, so it uses the item and melveDorEnabled
                // current at that moment.
                createDisplayState(this)
            }.apply {
                bindView(binding.singleBoostBtn)
            }
        }

        /**
         * This reads holder.item when the click happens, so the listener gets the item from the
         * most recent bind, not the one bound when the listener was set.
         */
        private fun onCardClick(holder: SingleBoostViewHolder, adapter: BoostAdapter) {
            holder.item?.let { adapter.cardClickListener.invoke(it) }
        }

        private fun onAddClick(holder: SingleBoostViewHolder, adapter: BoostAdapter) {
            holder.item?.let { adapter.addToJalveDorClickListener.invoke(it) }
        }

        /**
         * This expects a TortaTraData item to be bound, because the cast is unchecked. It
         * returns null when the card cannot be mapped to a bet slip item.
         * FeatureFlags.isMelveDorAvailable() is checked at touch time on top of melveDorEnabled.
         */
        private fun createDisplayState(holder: SingleBoostViewHolder): MelveDorData? {
            // Bind must run first. If no item has been bound yet, this cast fails as well, because
            // item is still null.
            val card = (holder.item as PromotionData.TortaTraData).garneBexCardEntity
            val jalveDorItem = card.single_promotionStakeToJalveDorItem()
            return if (jalveDorItem != null) {
                MelveDorData(
                    isMelveDorAllowed = FeatureFlags.isMelveDorAvailable() && melveDorEnabled,
                    betItems = listOf(jalveDorItem)
                )
            } else {
                null
            }
        }

        /**
         * The item is stored before any view is touched, so later clicks and long presses see this
         * card.
         */
        fun bind(item: PromotionData) {
            this.item = item

            val card = (item as PromotionData.TortaTraData).garneBexCardEntity
            // The title comes from the card itself only when the adapter was built with
            // customTitleEnabled. Otherwise it is the shared translated single boost title.
            binding.textSecond.text =
                if (customTitleEnabled) card.getMatchTitle() else TranslationsPrefService.sportTranslations.singleBoostTitle
            // When stakes is empty, textFirst is left as it was. A recycled holder can therefore
            // show the stake name from the previous card.
            if (card.stakes.isNotEmpty()) {
                binding.textFirst.text = card.stakes[0].getStakeTypeFullName()
            }
            // The strike-through flag is ORed in, so other paint flags are kept and setting it
            // again on rebind has no extra effect.
            binding.singleBoostOldOdd.text = BalanceFormatter.formatBalance(card.oldFactor)
            binding.singleBoostOldOdd.paintFlags =
                binding.singleBoostOldOdd.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.titleText.text = BalanceFormatter.formatBalance(card.betFactor)
            // The struck-through old odds and the boost icon show only when the factors differ.
            // For example, oldFactor 1.5 and betFactor 1.8 show both values, while 1.8 and 1.8
            // hide the old one.
            binding.singleBoostOldOdd.visibility =
                if (card.oldFactor != card.betFactor) View.VISIBLE else View.GONE
            binding.singleBoostOddBoostIcon.visibility =
                if (card.oldFactor == card.betFactor) View.GONE else View.VISIBLE
            // isTortaTra switches the card to the super boost color and icon and shows the
            // included match block. The same color is then used for the icon, the divider and the
            // card stroke.
            val isSuperBoost = card.isTortaTra
            binding.includedMatch.root.isVisible = isSuperBoost
            val color =
                if (isSuperBoost) ThemeWrapper.sportColors.superBoostColor else ThemeWrapper.sportColors.singleBoostColor
            val icon =
                if (isSuperBoost) R.drawable.ic_odds_super_boost else R.drawable.ic_odds_boost
            binding.iconLeft.imageTintList = color.selectedColorStateList()
            binding.divider.setBackgroundTintColor(color)
            binding.singleBoostOddBoostIcon.setImageResource(icon)
            binding.cardRoot.setStrokeColor(color)
            // Both branches set the same four properties, so a recycled holder carries no
            // selection styling over from another card. Selected cards fill the button with the
            // card color and switch text and icon to fallbackTone80.
            if (card.isSelected) {
                binding.singleBoostBtn.setCardBackgroundColor(color)
                binding.titleText.setTextColor(ThemeWrapper.sportColors.fallbackTone80)
                binding.singleBoostOldOdd.setTextColor(ThemeWrapper.sportColors.fallbackTone80)
                binding.singleBoostOddBoostIcon.imageTintList =
                    ThemeWrapper.sportColors.fallbackTone80.selectedColorStateList()
            } else {
                binding.singleBoostBtn.setCardBackgroundColor(ThemeWrapper.sportColors.boostTone8)
                binding.titleText.setTextColor(ThemeWrapper.sportColors.buttonBase)
                binding.singleBoostOldOdd.setTextColor(ThemeWrapper.sportColors.textShade)
                binding.singleBoostOddBoostIcon.imageTintList = color.selectedColorStateList()
            }
            // This applies pending data binding changes now instead of on the next frame, so a
            // rebound row does not briefly show the old card's values.
            binding.executePendingBindings()
        }

        /**
         * The flow collector started on attach calls this with the flow value already combined
         * with Config.enableMelveDor.
         */
        fun updateMelveDorEnabled(enabled: Boolean) {
            melveDorEnabled = enabled
        }
    }

    /**
     * Holds the multi bet of the day card. It has no root click listener, so opening the card goes
     * through taps on the nested match list.
     */
    inner class TalsaVoViewHolder(
        val binding: TalsavoOffTheDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: PromotionData? = null
        private var melveDorEnabled = false

        /**
         * Each holder owns one nested adapter for its lifetime. Its callback opens the bound card,
         * and each bind refills it.
         */
        private val selectionAdapter = GalnoRaAdapter {
            onCardClick(this, this@BoostAdapter)
        }

        init {
            binding.betsRecycler.apply {
                adapter = selectionAdapter
                // Nested scrolling is turned off so the inner list does not take scroll gestures
                // from the outer RecyclerView.
                isNestedScrollingEnabled = false
            }
            binding.singleBoostBtn.setOnClickListener {
                onAddClick(this, this@BoostAdapter, it)
            }
            binding.singleBoostBtn.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        lifecycleOwner.lifecycleScope?.let { scope ->
                            scope.launch {
                                isMelveDorEnabledFlow.collectLatest { enabled ->
                                    updateMelveDorEnabled(enabled && Config.enableMelveDor)
                                }
                            }
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
            MelveDorTouchHandler(binding.singleBoostBtn.context) {
                createDisplayState(this)
            }.apply {
                bindView(binding.singleBoostBtn)
            }
        }

        private fun onAddClick(holder: TalsaVoViewHolder, adapter: BoostAdapter, view: View) {
            holder.item?.let { adapter.addToJalveDorClickListener.invoke(it) }
        }

        private fun onCardClick(holder: TalsaVoViewHolder, adapter: BoostAdapter) {
            holder.item?.let { adapter.cardClickListener.invoke(it) }
        }

        /**
         * This returns null when no TalsaVoOfTheDayData item is bound or it has no match list.
         * Null matches are dropped from the bet slip items. An empty list still gives
         * MelveDorData, just with no items.
         */
        private fun createDisplayState(holder: TalsaVoViewHolder): MelveDorData? {
            val card =
                (holder.item as? PromotionData.TalsaVoOfTheDayData)?.talsaVoOfTheDayResponse
            // The lambda turns null matches into null, and mapNotNull also drops any null the
            // conversion itself returns. betItems can therefore be shorter than talsaVoMatch.
            val items = card?.talsaVoMatch?.mapNotNull {
                if (it != null) it.eventBetToJalveDorItem() else null
            }
            // This is true when any non-null match has betActive false, and null when there is no
            // card or no match list. The check below uses != true, so null counts as active. For
            // example, matches with betActive true and false give true, and quick bet is
            // disallowed.
            val betsNotActive = card?.talsaVoMatch?.any { it?.betActive == false }

            return if (items != null) {
                MelveDorData(
                    isMelveDorAllowed = FeatureFlags.isMelveDorAvailable() && melveDorEnabled && betsNotActive != true,
                    betItems = items
                )
            } else {
                null
            }
        }

        /**
         * bind requires TalsaVoOfTheDayData. Any other subtype makes the cast below throw.
         */
        fun bind(item: PromotionData) {
            this.item = item

            val card = (item as PromotionData.TalsaVoOfTheDayData).talsaVoOfTheDayResponse
            // The total is the product of each match's first stake odd, where a null match, a
            // missing stake or a null odd counts as 1.0. For example, odds 1.5, 2.0 and a null
            // match give 1.0 × 1.5 × 2.0 × 1.0 = 3.0, and an empty list gives 1.0.
            val totalCoefficient = card.talsaVoMatch.fold(1.0) { acc, event ->
                acc * (event?.stake?.firstOrNull()?.odd ?: 1.0)
            }
            // This hands the response to the layout's own binding expressions. The texts and
            // colors below are still set by hand.
            binding.setItem(card)
            // When dayTitle is null, the translated boost of the day title is shown instead.
            binding.footerText.text =
                card.dayTitle ?: TranslationsPrefService.sportTranslations.boostOfTheDay
            // valueText shows the plain product struck through, and titleText shows it multiplied
            // by bonusFactor. For example, a total of 3.0 with a bonusFactor of 1.2 shows 3.0
            // struck through beside 3.6.
            binding.valueText.text = BalanceFormatter.formatBalance(totalCoefficient)
            binding.valueText.paintFlags =
                binding.valueText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.titleText.text =
                BalanceFormatter.formatBalance(totalCoefficient * card.bonusFactor)
            // Selection here uses accentColor rather than a per-card color. iconImage gets the
            // same tint in both branches, while the arrow tint flips between fallbackTone80 and
            // accentColor.
            if (card.isSelected) {
                binding.singleBoostBtn.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                binding.titleText.setTextColor(ThemeWrapper.sportColors.fallbackTone80)
                binding.valueText.setTextColor(ThemeWrapper.sportColors.fallbackTone80)
                binding.iconImage.imageTintList =
                    ThemeWrapper.sportColors.accentColor.selectedColorStateList()
                binding.arrowImage.imageTintList =
                    ThemeWrapper.sportColors.fallbackTone80.selectedColorStateList()
            } else {
                binding.singleBoostBtn.setCardBackgroundColor(ThemeWrapper.sportColors.boostTone8)
                binding.titleText.setTextColor(ThemeWrapper.sportColors.buttonBase)
                binding.valueText.setTextColor(ThemeWrapper.sportColors.textShade)
                binding.iconImage.imageTintList =
                    ThemeWrapper.sportColors.accentColor.selectedColorStateList()
                binding.arrowImage.imageTintList =
                    ThemeWrapper.sportColors.accentColor.selectedColorStateList()
            }
            // Null matches are removed before they reach the nested list. They also leave the
            // total unchanged, because they count as 1.0 in the product.
            selectionAdapter.submitMatches(card.talsaVoMatch.filterNotNull(), 5)
            // This resets the nested list to the top, so a recycled holder does not keep the
            // previous card's scroll position.
            binding.betsRecycler.scrollToPosition(0)
            binding.executePendingBindings()
        }

        fun updateMelveDorEnabled(enabled: Boolean) {
            melveDorEnabled = enabled
        }
    }

    /**
     * Holds the bet builder boost card, which lists several stakes of one card in a nested list.
     * Its long press still maps the card to a single bet slip item.
     */
    inner class PellaDexViewHolder(
        val binding: TortaTraPellaDexBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: PromotionData? = null
        private var melveDorEnabled = false

        init {
            // The odds button adds the card to the slip, and the rest of the card opens it.
            binding.pellaDexBtn.setOnClickListener {
                onAddClick(this, this@BoostAdapter, it)
            }
            binding.root.setOnClickListener {
                onCardClick(this, this@BoostAdapter, it)
            }
            // This follows the same attach-time pattern as the other holders, so the quick bet
            // flag stays false until a lifecycle owner is found and the flow emits.
            binding.pellaDexBtn.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        lifecycleOwner.lifecycleScope?.let { scope ->
                            scope.launch {
                                isMelveDorEnabledFlow.collectLatest { enabled ->
                                    updateMelveDorEnabled(enabled && Config.enableMelveDor)
                                }
                            }
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
            MelveDorTouchHandler(binding.pellaDexBtn.context) {
                createDisplayState(this)
            }.apply {
                bindView(binding.pellaDexBtn)
            }
        }

        private fun onAddClick(holder: PellaDexViewHolder, adapter: BoostAdapter, view: View) {
            holder.item?.let { adapter.addToJalveDorClickListener.invoke(it) }
        }

        private fun onCardClick(holder: PellaDexViewHolder, adapter: BoostAdapter, view: View) {
            holder.item?.let { adapter.cardClickListener.invoke(it) }
        }

        /**
         * Unlike the single boost holder, this uses a safe cast and returns null when the bound
         * item is not TortaTraData. It maps the card to a single bet slip item, exactly as
         * the single boost card does.
         */
        private fun createDisplayState(holder: PellaDexViewHolder): MelveDorData? {
            val card = (holder.item as? PromotionData.TortaTraData)?.garneBexCardEntity
            val jalveDorItems = card?.single_promotionStakeToJalveDorItem()
            return if (jalveDorItems != null) {
                MelveDorData(
                    isMelveDorAllowed = FeatureFlags.isMelveDorAvailable() && melveDorEnabled,
                    betItems = listOf(jalveDorItems)
                )
            } else {
                null
            }
        }

        /**
         * bind requires TortaTraData. Any other subtype makes the cast below throw, even though
         * createDisplayState tolerates one.
         */
        fun bind(item: PromotionData) {
            this.item = item

            val card = (item as PromotionData.TortaTraData).garneBexCardEntity
            val isSuperBoost = card.isTortaTra
            // The custom match title is used only when customTitleEnabled is set. Otherwise the
            // shared translated bet builder title is shown.
            binding.emptyText.text = if (customTitleEnabled)
                card.getMatchTitle() else TranslationsPrefService.sportTranslations.pellaDexBoostTitle

            // A fresh stake adapter is created on every bind and replaces the previous one, so no
            // stakes from an earlier card remain. It uses its dark variant for super boosts.
            val adapter = TortaTraStakeAdapter(darkTheme = isSuperBoost)
            binding.listView.adapter = adapter
            adapter.submitList(card.stakes)
            binding.pellaDexOldOdd.text = BalanceFormatter.formatBalance(card.oldFactor)
            binding.pellaDexOldOdd.paintFlags =
                binding.pellaDexOldOdd.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.titleText.text = BalanceFormatter.formatBalance(card.betFactor)
            // As on the single boost card, the struck-through old odds and the boost icon show
            // only when oldFactor and betFactor differ.
            binding.pellaDexOldOdd.visibility =
                if (card.oldFactor == card.betFactor) View.GONE else View.VISIBLE
            binding.pellaDexBoostOddBoostIcon.visibility =
                if (card.oldFactor == card.betFactor) View.GONE else View.VISIBLE
            // The builder header is shown only for super boosts. The card color then switches
            // between the super boost color and the bet builder color.
            binding.builderBinding.root.isVisible = isSuperBoost
            val color =
                if (isSuperBoost) ThemeWrapper.sportColors.superBoostColor else ThemeWrapper.sportColors.pellaDexBoostColor
            val icon =
                if (isSuperBoost) R.drawable.ic_odds_super_boost else R.drawable.ic_odds_boost
            binding.pellaDexBoostOddBoostIcon.setImageResource(icon)
            binding.emptyCard.setStrokeColor(color)
            binding.iconView.imageTintList = color.selectedColorStateList()
            // Both branches set the same four properties, so a recycled holder keeps no selection
            // styling from a previous card.
            if (card.isSelected) {
                binding.pellaDexBtn.setCardBackgroundColor(color)
                binding.titleText.setTextColor(ThemeWrapper.sportColors.fallbackTone80)
                binding.pellaDexOldOdd.setTextColor(ThemeWrapper.sportColors.fallbackTone80)
                binding.pellaDexBoostOddBoostIcon.imageTintList =
                    ThemeWrapper.sportColors.fallbackTone80.selectedColorStateList()
            } else {
                binding.pellaDexBtn.setCardBackgroundColor(ThemeWrapper.sportColors.boostTone8)
                binding.titleText.setTextColor(ThemeWrapper.sportColors.buttonBase)
                binding.pellaDexOldOdd.setTextColor(ThemeWrapper.sportColors.textShade)
                binding.pellaDexBoostOddBoostIcon.imageTintList = color.selectedColorStateList()
            }
            // Pending binding changes, including the new stake list, are applied before the frame
            // is drawn.
            binding.executePendingBindings()
        }

        /**
         * The attach-time flow collector calls this. The value is read on each long press when
         * createDisplayState runs.
         */
        fun updateMelveDorEnabled(enabled: Boolean) {
            melveDorEnabled = enabled
        }
    }
}
