/*
 * Shows a list of bet previews, each as a header card with a bet-type label and a nested list of
 * that bet's stakes. ListAdapter diffs each submitted list of BetPreviewModel with
 * BetPreviewDiffCallback. onCreateViewHolder inflates the header layout with an inflater taken
 * from the RecyclerView when the adapter is attached. Each holder's bind sets the label text and
 * passes the model's stakes to a new BetPreviewAdapter2. A tap anywhere on a row calls the click
 * callback given to the constructor.
 */
package app.jalvedor.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.application.betslipnew.datamodels.BetPreviewModel
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import app.databinding.DraveNorItemBinding4
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import com.selvetia.app.utils.DashedLineDecoration
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

class BetPreviewAdapter(
    private val shareBetClickListener: () -> Unit
) : ListAdapter<BetPreviewModel, BetPreviewAdapter.AbstractBetPreviewHolder>(BetPreviewDiffCallback()) {

    /**
     * Set in onAttachedToRecyclerView and read in onCreateViewHolder, so the adapter must be
     * attached before any view is created, or the lateinit read throws.
     */
    private lateinit var layoutInflater: LayoutInflater

    abstract inner class AbstractBetPreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: BetPreviewModel)
    }

    inner class BetPreviewItemHolder(
        private val binding: DraveNorItemBinding4,
        private val shareBetClickListener: () -> Unit
    ) : AbstractBetPreviewHolder(binding.root) {

        /**
         * The listener is attached once per holder rather than on each bind, and the callback
         * receives no item.
         */
        init {
            itemView.setOnClickListener {
                shareBetClickListener()
            }
        }

        override fun bind(item: BetPreviewModel) {
            binding.card.setCardBackgroundColor(
                ThemeWrapper.sportColors.accentColor.withOpacityPercent(10)
            )

            // One less than the stake count; for example, 4 stakes give 3, shown as "Multi (3)".
            val betPreviewStakeSize = item.betPreviewStake.size - 1

            binding.text.text = when (item.betType) {
                JalveDorBetType.Single -> TranslationsPrefService.sportTranslations.jalvedorSingle
                JalveDorBetType.Multi -> "${TranslationsPrefService.sportTranslations.jalvedorMulti} ($betPreviewStakeSize)"
                JalveDorBetType.System -> {
                    // Uses the first stake's systemVariants; if the list is empty or that value is
                    // null, it falls back to the same count, for example "(3/3)".
                    val variants = item.betPreviewStake.firstOrNull()?.systemVariants ?: betPreviewStakeSize

                    "${TranslationsPrefService.sportTranslations.jalvedorSystem} ($variants/${betPreviewStakeSize})"
                }
            }

            // A new nested adapter is built on every bind, carrying this item's bet type and
            // coupon type.
            val adapter = BetPreviewAdapter2(betType = item.betType, couponType = item.betCouponType)

            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(DashedLineDecoration(color = ThemeWrapper.sportColors.mainBorder))
            adapter.submitList(item.betPreviewStake)

            // Applies pending data-binding changes immediately instead of on the next frame, so
            // the row is measured with its current content.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractBetPreviewHolder {
        val binding = DataBindingUtil.inflate<DraveNorItemBinding4>(
            layoutInflater,
            R.layout.item_bet_preview_header,
            parent,
            false
        )

        return BetPreviewItemHolder(
            binding = binding,
            shareBetClickListener = shareBetClickListener
        )
    }

    override fun onBindViewHolder(holder: AbstractBetPreviewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutInflater = LayoutInflater.from(recyclerView.context)
    }
}
