/*
 * Shows announce banners in a RecyclerView whose list repeats endlessly once it holds two or more
 * items. Each holder binds one Announce in order: it hides every optional view, shows up to three
 * stake markets when the announce has a match, then shows a video, an image or a sport-icon
 * fallback depending on imageUrl. Clicks on the root or on the video banner send the bound item to
 * onItemClick, recycling a holder clears its video, and list updates are diffed with AnnounceDiff.
 */
package app.home.adapters

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.betting.stake.getPrimaryStakes
import app.databinding.ItemHomeTopMatchNavigatorBinding
import app.theme.ThemeWrapper
import androidx.core.graphics.ColorUtils
import app.util4.DimensionUtils
import app.util4.encodeSpaces
import obnetro.toDataTransfer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.SportIcons
import com.selvetia.melbetgh.R

/**
 * onItemClick receives the bound Announce on a root or video-banner click; itemWidth sets the
 * pixel width of every item view.
 */
class AnnounceAdapter(
    private val onItemClick: (Announce) -> Unit,
    private val itemWidth: Int
) : ListAdapter<Announce, AnnounceAdapter.AnnounceViewHolder>(AnnounceDiff) {

    // ViewHolder
    inner class AnnounceViewHolder(
        val mBinding: ItemHomeTopMatchNavigatorBinding
    ) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Latest bound item, read by the click listener set once in init, so a click reports the
         * announce now on screen; before the first bind it is null and clicks do nothing.
         */
        private var announce: Announce? = null

        init {
            val primary = ThemeWrapper.sportColors.primary
            // The gradient is built but never applied to a view
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.setAlphaComponent(primary, 0),
                    ColorUtils.setAlphaComponent(primary, 153),
                    ColorUtils.setAlphaComponent(primary, 242),
                    primary
                )
            ).apply {
                cornerRadius = 0f
            }
            mBinding.root.setOnClickListener { announce?.let(onItemClick) }
        }

        fun bind(announce: Announce?) {
            // A null item returns before touching any view, so the holder keeps what it showed
            // before.
            if (announce == null) return
            mBinding.setAnnounce(announce)
            this.announce = announce

            // Holders are reused, so every optional view is hidden first and only the branches
            // below turn back on what this announce needs.
            mBinding.divider.visibility = View.GONE
            mBinding.arrowButton.visibility = View.GONE
            mBinding.icon.visibility = View.GONE
            mBinding.videoBanner.visibility = View.GONE
            mBinding.image.visibility = View.GONE
            mBinding.firstMarket.visibility = View.GONE
            mBinding.secondMarket.visibility = View.GONE
            mBinding.thirdMarket.visibility = View.GONE
            mBinding.container.visibility = View.GONE

            // Without a match, the container and all three markets stay hidden; with one, each
            // market gets an accent background with a 10dp corner radius before its stake is
            // bound.
            announce.match?.let { match ->
                mBinding.apply {
                    container.visibility = View.VISIBLE
                    firstMarket.updateBackground(ThemeWrapper.sportColors.accentColor, DimensionUtils.dpToPxFloat(10f))
                    secondMarket.updateBackground(ThemeWrapper.sportColors.accentColor, DimensionUtils.dpToPxFloat(10f))
                    thirdMarket.updateBackground(ThemeWrapper.sportColors.accentColor, DimensionUtils.dpToPxFloat(10f))
                    bindMarkets(match)
                }
            }

            // Load banner image (or fallback sport icon)
            if (!announce.imageUrl.isNullOrEmpty()) {
                // A URL containing "mp4" is played as a video
                if (announce.imageUrl?.contains("mp4") == true) {
                    mBinding.videoBanner.visibility = View.VISIBLE
                    // The loading cover stays up until the video reports it has loaded, then the
                    // banner asks for a new layout pass.
                    mBinding.loadingContainer.setCoverShown(true)
                    val videoUrl = announce.imageUrl?.encodeSpaces()
                    if (videoUrl != null) {
                        mBinding.videoBanner.loadVideo(videoUrl,
                            onLoadFinished = {
                                mBinding.loadingContainer.setCoverShown(false)
                                mBinding.videoBanner.requestLayout()
                            },
                            onBannerClick = { onItemClick(announce) })
                    }

                } else {
                    mBinding.image.visibility = View.VISIBLE
                    Glide.with(itemView.context)
                        .load(announce.imageUrl)
                        .listener(object :
                            RequestListener<Drawable> {
                            // Hides the loading cover once the image is ready; returning false
                            // lets Glide still put the drawable into the image view.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                mBinding.loadingContainer.setCoverShown(false)
                                return false
                            }

                            // Returning false leaves failure handling to Glide; the loading cover
                            // is not changed here.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                        })
                        .into(mBinding.image)
                }
            } else {
                // With no imageUrl nothing loads, so the cover is hidden and the sport icon for
                // sportId is shown on arrowButton over a fallback-coloured divider.
                mBinding.loadingContainer.setCoverShown(false)
                mBinding.arrowButton.setImageResource(
                    SportIcons.resolveSportIcon(
                        announce.sportId
                    )
                )
                mBinding.arrowButton.visibility =
                    View.VISIBLE
                mBinding.divider.setBackgroundResource(R.color.sport_banner_background_fallback_color)
                mBinding.divider.visibility = View.VISIBLE
            }

            // Applies the values set through setAnnounce now instead of on the next frame, so they
            // appear together with the direct view changes above.
            mBinding.executePendingBindings()
        }

        private fun bindMarkets(match: Match) {
            val stakes = match.getPrimaryStakes()

            // No primary stakes or a blocked match hides all markets; the default view then shows
            // only for an unblocked match with stakeCount above zero, e.g. empty primary stakes
            // with stakeCount 4 shows it, a blocked match with 5 stakes hides it.
            if (stakes.isEmpty() || match.isBetBlocked) {
                // DefaultStakeType
                mBinding.defaultTypeBinding.root.visibility =
                    if (match.stakeCount > 0 && !match.isBetBlocked) View.VISIBLE else View.GONE
                mBinding.firstMarket.visibility = View.GONE
                mBinding.secondMarket.visibility = View.GONE
                mBinding.thirdMarket.visibility = View.GONE
            } else {
                // MultipleStakeRow
                mBinding.defaultTypeBinding.root.visibility = View.GONE

                val markets = listOf(mBinding.firstMarket, mBinding.secondMarket, mBinding.thirdMarket)
                val totalStakes = stakes.size
                // One to three stakes show that many markets in order; any other count, such as 4,
                // gives 0 and the loop hides all three.
                val visibleCount = when {
                    totalStakes == 1 -> 1
                    totalStakes == 2 -> 2
                    totalStakes == 3 -> 3
                    else -> 0
                }

                markets.forEachIndexed { index, market ->
                    if (index < visibleCount) {
                        market.visibility = View.VISIBLE
                        // Each visible market gets its stake by index, the match's
                        // betBlockedObservable and its own toDataTransfer() result for the match.
                        market.updateStake(
                            stake = stakes[index],
                            betBlocked = match.betBlockedObservable,
                            matchDataTransfer = match.toDataTransfer(),
                            showMarginStakeIcon = stakes[index].isMargiStakeOdd
                        )
                    } else {
                        market.visibility = View.GONE
                    }
                }
            }
            mBinding.executePendingBindings()
        }
    }

    /**
     * With two or more items the count is Int.MAX_VALUE, so scrolling seems endless; empty and
     * single-item lists report their real size, so one banner does not repeat.
     */
    override fun getItemCount(): Int {
        return if (currentList.isEmpty() || currentList.size == 1)
            currentList.size
        else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnounceViewHolder {
        val binding = ItemHomeTopMatchNavigatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Each item gets the fixed itemWidth, the parent's height and 2dp margins on both sides.
        val params = LinearLayoutCompat.LayoutParams(
            itemWidth,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        ).apply {
            marginEnd = DimensionUtils.dpToPx(2)
            marginStart = DimensionUtils.dpToPx(2)
        }

        binding.root.layoutParams = params
        return AnnounceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnnounceViewHolder, position: Int) {
        // Positions wrap modulo the list size: with 3 items, position 7 binds item 7 % 3 = 1, the
        // second one.
        val item = if (currentList.isEmpty() || currentList.size == 1)
            currentList[position]
        else getItem(position % currentList.size)

        holder.bind(item)
    }

    override fun onViewRecycled(holder: AnnounceViewHolder) {
        // Clears the video banner before the holder is reused, so a holder next bound to an image
        // or fallback announce keeps no earlier video.
        holder.mBinding.videoBanner.clearVideo()
        super.onViewRecycled(holder)
    }
}
