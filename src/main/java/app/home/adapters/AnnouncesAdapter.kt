/*
 * Feeds a horizontal RecyclerView of home banners from a list of Announce items, and makes it look
 * endless by reporting Int.MAX_VALUE positions and mapping each one back to an item with position
 * modulo list size. Callers pass lists in through submitLooped, which decides whether looping
 * applies and, on a first fill, jumps to the middle of the range. getItemViewType reads each
 * item's cardType, onCreateViewHolder matches it against BoostType ordinals to pick one of four
 * holders, and onBindViewHolder hands the mapped item to that holder's bind. Each holder keeps its
 * last bound Announce, so click listeners set once in init act on the item it shows now, and
 * reports taps through the two constructor callbacks.
 */
package app.home.adapters

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import obnetro.announceToSingleJalveDorItem
import obnetro.toDataTransfer
import app.betting.stake.getPrimaryStakes
import boost.BoostType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.MelveDorTouchHandler
import com.selvetia.app.utils.SportIcons
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import app.databinding.PellaDexBannerBinding
import app.databinding.HomeSingleBoostBannerBinding
import app.databinding.AnnounceBannerBinding2
import app.databinding.ItemHomeTopMatchBannerBinding
import app.util4.DimensionUtils
import app.util4.doubleOrZero
import app.util4.encodeSpaces
import app.util4.intOrZero
import app.util4.isNullOrZero
import app.fenvimex.FeatureFlags
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.garnebex.TortaTraStakeAdapter
import app.theme.selectedColorStateList
import app.theme.ThemeWrapper

/**
 * Adapter for infinite-loop scrolling of home announcement/banner items.
 * Supports multiple view types: match banners (TopMatch, SingleBoost, PellaDex, TalsaVo).
 */
class AnnouncesAdapter(
    private val onItemClick: (Announce) -> Unit,
    private val onBoostItemClick: (Announce) -> Unit,
    private val isMelveDorEnabledFlow: Flow<Boolean?>,
) : ListAdapter<Announce, RecyclerView.ViewHolder>(AnnounceEqualsDiff) {

    /**
     * Only submitLooped changes this flag, and it sets it true only for lists of two or more
     * items. getItemCount, getItemViewType and onBindViewHolder all read it, so it has to agree
     * with currentList or positions map to the wrong item.
     */
    private var infiniteScroll = true

    override fun getItemCount(): Int {
        // An empty list reports zero rows even when looping is on, so the modulo mapping elsewhere
        // is never reached with a size of zero.
        if (currentList.isEmpty()) return 0
        // When looping, the row count is far larger than the list, and every row maps to a real
        // item through modulo.
        return if (infiniteScroll) Int.MAX_VALUE else currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example with three items: position 7 maps to 7 % 3 = 1, the second item. Without
        // looping, the position is already a valid index.
        val actualPosition = if (infiniteScroll) position % currentList.size else position
        // onCreateViewHolder compares this cardType with BoostType ordinals, and any value that
        // matches none of them gets the top match layout.
        return currentList[actualPosition].cardType
    }

    /**
     * Entry point for new data. It submits the list, recomputes the looping flag and, on a first
     * fill, moves the recycler to a middle position so the user can swipe in both directions.
     */
    fun submitLooped(list: List<Announce>?, recycler: RecyclerView) {
        submitList(list)
        // A single item does not loop, so with size 1 the count stays 1 and the banner can't be
        // swiped into copies of itself. A null or empty list also leaves looping off.
        infiniteScroll = !list.isNullOrEmpty() && list.size > 1
        // The jump runs only when currentList still reads empty right after submitList, so
        // resubmissions to a filled adapter keep the user's current scroll position.
        if (!list.isNullOrEmpty() && currentList.isEmpty() && infiniteScroll) {
            // Int.MAX_VALUE / 2 is 1073741823. With 4 items the remainder 3 is subtracted, giving
            // 1073741820, which maps to item 0, so the carousel opens on the first banner with
            // about a billion positions on each side.
            recycler.scrollToPosition(Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % list.size))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns before the modulo below, which would divide by zero if a bind arrived after the
        // list was emptied.
        if (currentList.isEmpty()) return
        val actualPosition = if (infiniteScroll) position % currentList.size else position

        // Dispatch is by holder class rather than by view type, because each holder takes only its
        // own binding. A holder of any other class is left unbound.
        when (holder) {
            is TopMatchViewHolder -> holder.bind(getItem(actualPosition))
            is SingleBoostViewHolder -> holder.bind(getItem(actualPosition))
            is PellaDexBoostViewHolder -> holder.bind(getItem(actualPosition))
            is TalsaVoViewHolder -> holder.bind(getItem(actualPosition))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are compared with BoostType ordinals, so reordering that enum changes which
        // layout each cardType gets.
        return when (viewType) {
            BoostType.SIMPLE.ordinal -> {
                val binding = ItemHomeTopMatchBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TopMatchViewHolder(binding)
            }
            BoostType.SINGLE_BOOST.ordinal -> {
                val binding = HomeSingleBoostBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SingleBoostViewHolder(binding)
            }
            BoostType.BET_BUILDER_BOOST.ordinal -> {
                val binding = PellaDexBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PellaDexBoostViewHolder(binding)
            }
            BoostType.MULTI_BET_OF_THE_DAY.ordinal -> {
                val binding: AnnounceBannerBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_home_multi_bet_banner,
                    parent, false
                )
                TalsaVoViewHolder(binding)
            }
            else -> {
                // Any unmatched cardType falls back to the top match banner. It is inflated
                // through DataBindingUtil with the layout resource named explicitly.
                val binding: ItemHomeTopMatchBannerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_home_top_match_banner,
                    parent, false
                )
                TopMatchViewHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TopMatchViewHolder) {
            // Only the top match holder gets clearVideo here. The other holders' video views are
            // set GONE at the start of their next bind instead.
            holder.binding.videoBanner.clearVideo()
        }
        super.onViewRecycled(holder)
    }

    // region ViewHolders

    /**
     * ViewHolder for simple match top banner.
     */
    inner class TopMatchViewHolder(val binding: ItemHomeTopMatchBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the last item passed to bind. The click listener set once in init reads it, so a
         * reused holder reports the item it now shows.
         */
        private var announce: Announce? = null

        init {
            binding.root.setOnClickListener {
                announce?.let { onItemClick.invoke(it) }
            }
        }

        fun bind(announce: Announce?) {
            // A null item returns early, and the views keep whatever the previous bind put in
            // them.
            announce ?: return
            binding.setAnnounce(announce)
            this.announce = announce

            val hasMatch = announce.match != null
            // INVISIBLE rather than GONE keeps the space of the match area when there is no match,
            // so the surrounding layout does not collapse.
            binding.contentLayout.visibility = if (hasMatch) VISIBLE else INVISIBLE
            binding.linearContainer.visibility = if (hasMatch) VISIBLE else INVISIBLE
            binding.cardLeft.visibility = if (hasMatch) VISIBLE else INVISIBLE
            binding.scoreText.visibility = if (hasMatch) VISIBLE else INVISIBLE
            binding.pauseIcon.visibility = if (hasMatch) VISIBLE else GONE
            // Hidden before the match block, which shows it again only when there is added time.
            // Without this reset a reused holder would keep an old +N label.
            binding.titleText.visibility = GONE
            // The left icon appears for a match, a tournament or a multi-bet announce, and stays
            // gone for a banner with none of these.
            binding.iconLeft.visibility = if (announce.match != null || announce.tournament != null || announce.talsaVoOfTheDay != null) VISIBLE else GONE

            announce.match?.let { match ->
                val tournament = SocketDataManager.getInstance().getTournamentByItemId(match.id)
                val championship = SocketDataManager.getInstance().getChampionshipByItemId(match.id)
                val sport = SocketDataManager.getInstance().getSportByItemId(match.id)

                // These toggles need the flag to be exactly true, so a null flag hides the
                // element. The boost holders below treat null as enabled instead.
                binding.logoImage.visibility = if (announce.sportIconEnabled == true) VISIBLE else GONE
                // The overlay appears only when the sport icon and the country flag are both
                // shown.
                binding.overlayView.visibility = if (announce.sportIconEnabled == true && announce.countryFlagEnabled == true) VISIBLE else GONE
                binding.imageBanner.visibility = if (announce.countryFlagEnabled == true) VISIBLE else GONE
                binding.materialTitle.visibility = if (announce.tournamentNameEnabled == true) VISIBLE else GONE

                // The country logo loads only when a championship was found. Otherwise imageBanner
                // keeps the drawable it already had.
                if (championship != null) {
                    TeamLogoLoader.loadLogoUrl(championship.logoId, binding.imageBanner, LogoCategory.COUNTRY)
                }

                binding.logoImage.setImageResource(SportIcons.resolveSportIcon(sport?.id))
                binding.materialTitle.text = tournament?.name

                // Example: addedTime 3 shows "+3". Zero or a negative value leaves the label
                // hidden, as set above.
                if (match.addedTime > 0) {
                    binding.titleText.visibility = VISIBLE
                    binding.titleText.text = "+${match.addedTime}"
                }

                // Each of the three market views gets the primary tone and a 10dp value converted
                // to pixels.
                binding.marketOne.updateBackground(ThemeWrapper.sportColors.primaryTone, DimensionUtils.dpToPxFloat(10f))
                binding.marketTwo.updateBackground(ThemeWrapper.sportColors.primaryTone, DimensionUtils.dpToPxFloat(10f))
                binding.marketThree.updateBackground(ThemeWrapper.sportColors.primaryTone, DimensionUtils.dpToPxFloat(10f))

                // Runs last in the match block, because bindStakes may hide pauseIcon and
                // scoreText that were just made visible above.
                bindStakes(match)
            }

            // All media views are reset to GONE, so only the branch below that matches this item's
            // imageUrl turns one back on.
            binding.dividerView.visibility = GONE
            binding.playIcon.visibility = GONE
            binding.videoBanner.visibility = GONE
            binding.iconRight.visibility = GONE

            if (announce.imageUrl.isNullOrEmpty().not()) {
                val imageUrl = announce.imageUrl
                // Any URL that contains "mp4" anywhere is treated as video, not only one that ends
                // with that extension.
                if (imageUrl?.contains("mp4") == true) {
                    binding.videoBanner.visibility = VISIBLE
                    // The loading cover stays up until the video reports that it finished loading.
                    // The finish callback also requests a new layout for the video view.
                    binding.loadingContainer.setCoverShown(true)
                    binding.videoBanner.loadVideo(
                        imageUrl.encodeSpaces(),
                        onLoadFinished = {
                            binding.loadingContainer.setCoverShown(false)
                            binding.videoBanner.requestLayout()
                        },
                        onBannerClick = {
                            onItemClick.invoke(announce)
                        }
                    )
                } else {
                    binding.iconRight.visibility = VISIBLE
                    // A static image goes into iconRight. The cover is lifted only when a drawable
                    // is ready, so on a failed load it stays as it was.
                    Glide.with(binding.root.context).load(announce.imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            // Both listener methods return false, so Glide still does its normal
                            // handling and places the result into the target.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean = false
                            override fun onResourceReady(resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                binding.loadingContainer.setCoverShown(false)
                                return false
                            }
                        }).into(binding.iconRight)
                }
            } else {
                binding.videoBanner.visibility = GONE
                binding.iconRight.visibility = GONE
                // Picks the sport for the fallback icon: the announce's own sportId for a match,
                // the sport found in the tree by the tournament's gId, or 0 when there is neither
                // or the lookup returns null.
                val sportId = when {
                    announce.match != null -> announce.sportId
                    announce.tournament != null -> {
                        val sport = SocketDataManager.getInstance().getSportByGIdFromTree(announce.tournament?.gId)
                        sport?.id.intOrZero()
                    }
                    else -> 0
                }
                binding.playIcon.setImageResource(SportIcons.resolveSportIcon(sportId))
                binding.playIcon.visibility = VISIBLE
                binding.dividerView.setBackgroundResource(R.color.sport_banner_background_fallback_color)
                binding.dividerView.visibility = VISIBLE
                binding.loadingContainer.setCoverShown(false)
            }

            // Applies the setAnnounce data binding at once rather than on the next frame, so the
            // bound values are in place before the holder is shown.
            binding.executePendingBindings()
        }

        /**
         * Fills up to three market views from the match's primary stakes, or shows one of two
         * placeholder views when there are no stakes or betting is blocked.
         */
        private fun bindStakes(match: Match) {
            var stakes: List<Stake> = match.getPrimaryStakes()

            val stake = stakes.firstOrNull()
            // A blocked match takes this branch even if it has stakes, so its odds are never shown
            // in the market views.
            if (stakes.isEmpty() || match.isBetBlocked) {
                binding.pauseIcon.visibility = GONE
                binding.scoreText.text = ""
                binding.marketOne.visibility = GONE
                binding.marketTwo.visibility = GONE
                binding.marketThree.visibility = GONE
                // Example: primary stakes empty, stakeCount 5, not blocked shows includedAnnounce
                // and hides cardView. Blocked, or a stakeCount of zero or null, shows cardView
                // instead.
                binding.includedAnnounce.root.visibility = if (match.stakeCount > 0 && !match.isBetBlocked) VISIBLE else GONE
                binding.cardView.visibility = if (match.stakeCount.isNullOrZero() || match.isBetBlocked) VISIBLE else GONE
            } else {
                // The score label shows the stake type name of the first primary stake, or an
                // empty string when it has none.
                binding.scoreText.text = stake?.stakeTypeName.orEmpty()
                binding.includedAnnounce.root.visibility = GONE
                binding.cardView.visibility = GONE
                // Only a margin stake shows this icon. Resource 0 below clears the image for every
                // other stake.
                binding.pauseIcon.visibility = if (stake?.isMargiStakeOdd == true) VISIBLE else GONE
                binding.pauseIcon.setImageResource(
                    when {
                        // An enhanced margin stake gets the filled icon, and a plain margin stake
                        // gets the margin icon.
                        stake?.isMargiStakeOdd == true && stake.isEnhancedOdd -> R.drawable.ic_enhanced_odd_stake_fill
                        stake?.isMargiStakeOdd == true -> R.drawable.ic_margin_stake
                        else -> 0
                    }
                )
                val marketViews = arrayOf(binding.marketOne, binding.marketTwo, binding.marketThree)
                // Stakes fill the three slots in order. With two stakes the third slot is hidden,
                // and stakes after the third are not shown.
                marketViews.forEachIndexed { index, marketView ->
                    if (index < stakes.size) {
                        marketView.visibility = VISIBLE
                        // Each market view receives the match's blocked-state observable and a
                        // data-transfer copy of the match along with its stake.
                        marketView.updateStake(stakes[index], betBlocked = match.betBlockedObservable, matchDataTransfer = match.toDataTransfer())
                    } else {
                        marketView.visibility = GONE
                    }
                }
            }
            binding.executePendingBindings()
        }
    }

    /**
     * ViewHolder for multi-bet-of-the-day banner.
     */
    inner class TalsaVoViewHolder(val binding: AnnounceBannerBinding2) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Last bound item, read by the card click listener below. Unlike the top match holder, a
         * null item is stored too.
         */
        private var announce: Announce? = null

        init {
            // Only the card reports through onBoostItemClick. A tap on the video below uses
            // onItemClick instead.
            binding.cardView.setOnClickListener { announce?.let { onBoostItemClick.invoke(it) } }
        }

        fun bind(announce: Announce?) {
            // A new EventsAdapter is made on every bind and attached at the end, once the event
            // list is known.
            val adapter = EventsAdapter()
            this.announce = announce

            // Multiplies the factors of all events, starting from 1.0. Example: factors 1.5 and
            // 2.0 give 3.0. No events, or no multi-bet data, leaves 1.0.
            val products = announce?.talsaVoOfTheDay?.events?.fold(1.0) { acc, item -> acc * item.factor } ?: 1.0
            binding.titleTwo.text = products.formatBalance()
            // OR-ing the strike flag has no further effect once the flag is set, so repeated binds
            // don't change it, and this holder never clears it.
            binding.titleTwo.paintFlags = binding.titleTwo.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // A super boost swaps iconThree for the viewModel overlay, so exactly one of the two
            // is shown.
            binding.viewModel.root.visibility = if (announce?.cardItem?.isSuperBoost == true) VISIBLE else GONE
            binding.iconThree.visibility = if (announce?.cardItem?.isSuperBoost == true) GONE else VISIBLE

            // Boosted total is the plain product times the multi-bet's own factor. Example: 3.0 ×
            // 1.2 = 3.6. A missing factor becomes 0 through doubleOrZero, which gives a total of
            // 0.
            binding.titleOne.text = (products * announce?.talsaVoOfTheDay?.factor.doubleOrZero()).formatBalance()

            binding.videoBanner.visibility = GONE
            // iconTwo is shown on every bind and hidden only once a video finishes loading.
            binding.iconTwo.visibility = VISIBLE
            if (announce?.imageUrl.isNullOrEmpty().not()) {
                val imageUrl = announce?.imageUrl
                if (imageUrl?.contains("mp4") == true) {
                    binding.videoBanner.visibility = VISIBLE
                    // The announce!! in the click callback can't throw here: this branch needs a
                    // non-empty imageUrl, and that needs a non-null announce.
                    binding.videoBanner.loadVideo(
                        imageUrl.encodeSpaces(),
                        onLoadFinished = {
                            binding.iconTwo.visibility = GONE
                            binding.videoBanner.requestLayout()
                        },
                        onBannerClick = {
                            onItemClick.invoke(announce!!)
                        }
                    )
                } else {
                    // A static image goes into iconOne. The listener returns false in both cases,
                    // so Glide handles success and failure as usual.
                    Glide.with(itemView.context).load(announce?.imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean = false
                            override fun onResourceReady(resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                        }).into(binding.iconOne)
                }
            } else {
                // With no image URL, iconOne shows the fallback banner color instead.
                binding.iconOne.setBackgroundResource(R.color.sport_banner_background_fallback_color)
                binding.iconOne.visibility = VISIBLE
            }

            // Colors change only when multi-bet data is present. Without it, the card keeps the
            // colors from its previous bind.
            announce?.talsaVoOfTheDay?.let { talsaVo ->
                if (talsaVo.isSelected) {
                    binding.cardView.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                    binding.titleOne.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.titleTwo.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.iconThree.imageTintList = ThemeWrapper.sportColors.selectedTextColor().selectedColorStateList()
                } else {
                    binding.cardView.setCardBackgroundColor(ThemeWrapper.sportColors.primaryTone)
                    binding.titleOne.setTextColor(ThemeWrapper.sportColors.textColor)
                    binding.titleTwo.setTextColor(ThemeWrapper.sportColors.textShade)
                    binding.iconThree.imageTintList = ThemeWrapper.sportColors.textTint.selectedColorStateList()
                }
            }

            // The adapter is attached before submitList, so the event rows come from this bind's
            // list.
            binding.listView.adapter = adapter
            adapter.submitList(announce?.talsaVoOfTheDay?.events)
            binding.executePendingBindings()
        }
    }

    /**
     * ViewHolder for single boost banner.
     */
    inner class SingleBoostViewHolder(val binding: HomeSingleBoostBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Last bound item. Both click listeners and buildJalveDorItem read it, so it must be set
         * before the views are filled.
         */
        private var announce: Announce? = null
        /**
         * Updated from isMelveDorEnabledFlow. It is read each time a quick bet is built.
         */
        private var melveDorEnabled: Boolean = false

        init {
            // A tap anywhere else on the item opens the announce.
            binding.root.setOnClickListener {
                announce?.let { onItemClick.invoke(it) }
            }

            // A tap on the banner card goes to the boost callback instead.
            binding.bannerContainer.setOnClickListener {
                announce?.let { onBoostItemClick.invoke(it) }
            }

            binding.bannerContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Each attach starts a collection in the lifecycle scope of the view tree's
                    // owner, and collectLatest keeps only the newest value. With no owner found,
                    // nothing is collected and melveDorEnabled keeps its last value, which starts
                    // as false.
                    binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        isMelveDorEnabledFlow.collectLatest { value ->
                            setMelveDorEnabled(value == true && Config.enableMelveDor)
                        }
                    }
                }
                // Nothing is done on detach.
                override fun onViewDetachedFromWindow(v: View) {}
            })

            // Set up quick bet touch handler on singleBoostBtn
            MelveDorTouchHandler(
                context = binding.bannerContainer.context,
                dataProvider = { buildJalveDorItem() },
            ).bindView(binding.bannerContainer)
        }

        /**
         * Runs once a video finishes loading. It hides iconImage and requests a new layout of the
         * video view.
         */
        private fun hideGradientBackground() {
            binding.iconImage.visibility = GONE
            binding.videoBanner.requestLayout()
        }

        /**
         * The touch handler calls this at gesture time, so it reads whatever announce and
         * melveDorEnabled hold at that moment, not at bind time.
         */
        private fun buildJalveDorItem(): MelveDorTouchHandler.MelveDorData? {
            val match = announce?.match
            val jalveDorItem = announce?.let {
                it.announceToSingleJalveDorItem()
            }
            // Without both a match and a converted bet item, it returns null, which gives the
            // handler no data to act on.
            if (match == null || jalveDorItem == null) return null
            // Quick bet is allowed only when the feature flag, the collected setting and an
            // unblocked match all agree. The single bet item is sent either way.
            return MelveDorTouchHandler.MelveDorData(
                isMelveDorAllowed = FeatureFlags.isMelveDorAvailable()
                       && melveDorEnabled
                       && !match.isBetBlocked,
                betItems = listOf(jalveDorItem),
            )
        }

        /**
         * There is no early return on null. Every view below copes with a null announce through
         * safe calls.
         */
        fun bind(announce: Announce?) {
            binding.setAnnounce(announce)
            this.announce = announce
            val match = announce?.match
            // The lookups run only when there is a match id. Otherwise tournament and championship
            // stay null, and the title and flag get null inputs.
            val tournament = match?.id?.let { SocketDataManager.getInstance().getTournamentByItemId(it) }
            val championship = match?.id?.let { SocketDataManager.getInstance().getChampionshipByItemId(it) }
            val stake = announce?.cardItem?.cardStakes?.getOrNull(0)

            // INVISIBLE rather than GONE keeps the space of the flag when it is disabled.
            binding.rightIcon.visibility = if (announce?.countryFlagEnabled == true) VISIBLE else INVISIBLE
            binding.rightIcon.setImageResource(SportIcons.getFlagIcon(championship?.defaultLanguageId))
            binding.titleText.visibility = if (announce?.tournamentNameEnabled == true) VISIBLE else INVISIBLE
            binding.titleText.text = tournament?.name
            // "!= false" treats a missing flag as enabled. Only an explicit false hides the sport
            // icon and switches the arrow to the super promotion drawable.
            binding.leftIcon.visibility = if (announce?.sportIconEnabled != false) VISIBLE else GONE
            binding.leftIcon.setImageResource(SportIcons.resolveSportIcon(announce?.sportId))
            binding.arrowIcon.setImageResource(
                if (announce?.sportIconEnabled != false) R.drawable.ic_single_boost
                else R.drawable.ic_single_boost_super_promotion,
            )
            // The struck-through old factor shows only when it differs from the boosted one. Two
            // nulls count as equal and hide it.
            binding.awayNameText.visibility = if (announce?.cardItem?.oldFactor != announce?.cardItem?.boostedFactor) VISIBLE else GONE
            binding.awayNameText.text = announce?.cardItem?.let { it.oldFactor.formatBalance() }
            binding.awayNameText.paintFlags = binding.awayNameText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.timeText.text = DateTimeUtils.formatDateTimePipe(announce?.match?.startDate)
            binding.scoreText.text = stake?.teamNames
            binding.marketText.text = stake?.getStakeTypeFullName(withArgument = true)
            binding.homeNameText.text = announce?.cardItem?.let { it.boostedFactor.formatBalance() }
            val isSuper = announce?.cardItem?.isSuperBoost == true
            // The boost icon also needs a normal boost. A super boost shows the Lottie overlay
            // instead.
            binding.homeIcon.visibility = if (announce?.cardItem?.oldFactor != announce?.cardItem?.boostedFactor && !isSuper) VISIBLE else GONE
            binding.lottieOverlay.root.visibility = if (isSuper) VISIBLE else GONE
            binding.videoBanner.visibility = GONE
            // With no image URL, this branch shows the fallback color and a sport icon picked the
            // same way as in the top match holder.
            if (announce?.imageUrl.isNullOrEmpty()) {
                binding.overlayIcon.setBackgroundResource(R.color.sport_banner_background_fallback_color)
                binding.overlayIcon.visibility = VISIBLE
                val sportId = when {
                    announce?.match != null -> announce.sportId
                    announce?.tournament != null -> {
                        val sport = SocketDataManager.getInstance().getSportByGIdFromTree(announce.tournament?.gId)
                        sport?.id.intOrZero()
                    }
                    else -> 0
                }
                binding.closeIcon.setImageResource(SportIcons.resolveSportIcon(sportId))
                binding.closeIcon.visibility = VISIBLE
            } else {
                val imageUrl = announce?.imageUrl
                // A video URL hides the gradient icon once it loads. Its click callback relies on
                // the same non-null announce as the empty check above.
                if (imageUrl?.contains("mp4") == true) {
                    binding.videoBanner.visibility = VISIBLE
                    binding.videoBanner.loadVideo(
                        imageUrl.encodeSpaces(),
                        onLoadFinished = {
                            hideGradientBackground()
                        },
                        onBannerClick = {
                            onItemClick.invoke(announce!!)
                        }
                    )
                } else {
                    // A static image goes into overlayIcon, and the listener leaves Glide's
                    // default handling in place.
                    Glide.with(itemView.context)
                        .load(announce?.imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean = false

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean = false
                        })
                        .into(binding.overlayIcon)
                }
            }

            // A selected boost uses the accent card color and selected text tint. Without cardItem
            // the previous colors stay.
            announce?.cardItem?.let { cardItem ->
                if (cardItem.isSelected) {
                    binding.bannerContainer.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                    binding.homeNameText.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.awayNameText.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.homeIcon.imageTintList = ThemeWrapper.sportColors.selectedTextColor().selectedColorStateList()
                } else {
                    binding.bannerContainer.setCardBackgroundColor(ThemeWrapper.sportColors.primaryTone)
                    binding.homeNameText.setTextColor(ThemeWrapper.sportColors.textColor)
                    binding.awayNameText.setTextColor(ThemeWrapper.sportColors.textShade)
                    binding.homeIcon.imageTintList = ThemeWrapper.sportColors.textTint.selectedColorStateList()
                }
            }
            // Applies setAnnounce at once so bound values are ready before the holder is shown.
            binding.executePendingBindings()
        }

        /**
         * Called only from the flow collector. The value takes effect at the next quick bet
         * gesture.
         */
        fun setMelveDorEnabled(enabled: Boolean) {
            melveDorEnabled = enabled
        }
    }

    /**
     * ViewHolder for bet builder boost banner.
     */
    inner class PellaDexBoostViewHolder(val binding: PellaDexBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Last bound item, read by both click listeners set in init.
         */
        private var announce: Announce? = null

        init {
            binding.root.setOnClickListener {
                announce?.let { onItemClick.invoke(it) }
            }

            // A tap on the card goes to the boost callback, and a tap elsewhere on the item goes
            // to onItemClick.
            binding.cardView.setOnClickListener {
                announce?.let { onBoostItemClick.invoke(it) }
            }
        }

        /**
         * Runs once a video finishes loading. It hides iconFive and requests a new layout of the
         * video view.
         */
        private fun hideGradientBackground() {
            binding.iconFive.visibility = GONE
            binding.videoBanner.requestLayout()
        }

        fun bind(announce: Announce?) {
            binding.setAnnounce(announce)
            this.announce = announce
            // Only the first card stake is used here, for its team names. The whole list goes to
            // the stake adapter at the end.
            val vm = announce?.cardItem?.cardStakes?.getOrNull(0)

            // A new stake adapter is made on every bind and attached before its list is submitted
            // at the end of bind.
            val adapter = TortaTraStakeAdapter(true)

            binding.dateText.text = vm?.teamNames
            // The struck-through old factor shows only when it differs from the boosted factor.
            // Two nulls count as equal and hide it.
            binding.subtitleView.visibility = if (announce?.cardItem?.oldFactor != announce?.cardItem?.boostedFactor) VISIBLE else GONE
            binding.subtitleView.text = announce?.cardItem?.let { it.oldFactor.formatBalance() }
            binding.subtitleView.paintFlags = binding.subtitleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // A missing flag counts as enabled here. Only an explicit false hides the sport icon
            // and picks the super promotion drawable.
            binding.iconSix.visibility = if (announce?.sportIconEnabled != false) VISIBLE else GONE
            binding.iconSix.setImageResource(SportIcons.resolveSportIcon(announce?.sportId))
            binding.iconThree.setImageResource(
                if (announce?.sportIconEnabled != false) R.drawable.ic_bet_builder_banner
                else R.drawable.ic_bet_builder_super_promotion,
            )
            binding.titleView.text = announce?.cardItem?.let { it.boostedFactor.formatBalance() }
            binding.timeText.text = DateTimeUtils.formatDateTimePipe(announce?.match?.startDate)
            binding.itemsList.adapter = adapter

            val isSuper = announce?.cardItem?.isSuperBoost == true
            // The boost icon needs a normal boost. A super boost shows bannerInfo instead.
            binding.iconTwo.visibility = if (announce?.cardItem?.oldFactor != announce?.cardItem?.boostedFactor && !isSuper) VISIBLE else GONE
            binding.bannerInfo.root.visibility = if (isSuper) VISIBLE else GONE
            binding.videoBanner.visibility = GONE
            // Made visible again on every bind, because hideGradientBackground may have hidden it
            // for the previous item's video.
            binding.iconFive.visibility = VISIBLE

            // With no image URL, iconOne shows the fallback color and iconSeven shows a sport icon
            // picked by match, tournament gId or 0.
            if (announce?.imageUrl.isNullOrEmpty()) {
                binding.iconOne.setBackgroundResource(R.color.sport_banner_background_fallback_color)
                binding.iconOne.visibility = VISIBLE
                val sportId = when {
                    announce?.match != null -> announce.sportId
                    announce?.tournament != null -> {
                        val sport = SocketDataManager.getInstance().getSportByGIdFromTree(announce.tournament?.gId)
                        sport?.id.intOrZero()
                    }
                    else -> 0
                }
                binding.iconSeven.setImageResource(SportIcons.resolveSportIcon(sportId))
                binding.iconSeven.visibility = VISIBLE
            } else {
                val imageUrl = announce?.imageUrl
                // A video URL hides iconFive once it loads. The click callback's announce!! holds
                // because a non-empty imageUrl means announce is non-null.
                if (imageUrl?.contains("mp4") == true) {
                    binding.videoBanner.visibility = VISIBLE
                    binding.videoBanner.loadVideo(
                        imageUrl.encodeSpaces(),
                        onLoadFinished = {
                            hideGradientBackground()
                        },
                        onBannerClick = {
                            onItemClick.invoke(announce!!)
                        }
                    )
                } else {
                    // A static image goes into iconOne, and both listener methods return false so
                    // Glide places it as usual.
                    Glide.with(itemView.context)
                        .load(announce?.imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean = false

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean = false
                        })
                        .into(binding.iconOne)
                }
            }

            // A selected card uses the accent colors. Without cardItem the colors from the
            // previous bind stay.
            announce?.cardItem?.let { cardItem ->
                if (cardItem.isSelected) {
                    binding.cardView.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                    binding.titleView.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.subtitleView.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.iconTwo.imageTintList = ThemeWrapper.sportColors.selectedTextColor().selectedColorStateList()
                } else {
                    binding.cardView.setCardBackgroundColor(ThemeWrapper.sportColors.primaryTone)
                    binding.titleView.setTextColor(ThemeWrapper.sportColors.textColor)
                    binding.subtitleView.setTextColor(ThemeWrapper.sportColors.textShade)
                    binding.iconTwo.imageTintList = ThemeWrapper.sportColors.textTint.selectedColorStateList()
                }
            }

            // Submits the card stakes to the adapter attached above. A null list gives the adapter
            // a null list.
            adapter.submitList(announce?.cardItem?.cardStakes)
            binding.executePendingBindings()
        }
    }

    // endregion
}
