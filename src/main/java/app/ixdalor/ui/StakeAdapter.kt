/*
 * Lists the stakes of one group, showing each one as a MarketView row or as an empty placeholder
 * according to its outrightViewType. Every market row is bound with the single MatchDataTransfer
 * given at construction.
 */
package app.ixdalor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyOutrightViewBinding
import app.databinding.OutrightMarketBinding
import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer
import com.selvetia.app.base.view.witgets.newest.MarketView
import com.selvetia.app.model.websocket.data.response.Stake

class StakeAdapter(
    private var matchDataTransfer: MatchDataTransfer,
) : ListAdapter<Stake, RecyclerView.ViewHolder>(StakeDiffCallback) {

    /**
     * Holds the last list handed to submitList, including null.
     */
    private var stakes: List<Stake>? = null

    /**
     * Records the submitted list after handing it to ListAdapter for diffing.
     */
    override fun submitList(list: List<Stake>?) {
        super.submitList(list)
        this.stakes = list
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).outrightViewType
    }

    /**
     * Only types 1 and 2 are bound; a stake with any other outrightViewType gets a placeholder
     * from onCreateViewHolder but no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stake = getItem(position)
        when (stake.outrightViewType) {
            MARKET_TYPE -> {
                (holder as MarketViewHolder).bind(stake)
            }

            EMPTY_TYPE -> {
                (holder as PlaceholderViewHolder).bind(stake)
            }
        }
    }

    /**
     * Any viewType other than MARKET_TYPE, not only EMPTY_TYPE, inflates the placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MARKET_TYPE -> {
                MarketViewHolder(
                    OutrightMarketBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                PlaceholderViewHolder(
                    EmptyOutrightViewBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    private class PlaceholderViewHolder(private val binding: EmptyOutrightViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing from the stake is shown; the placeholder only flushes pending bindings.
         */
        fun bind(league: Stake) {
            binding.executePendingBindings()
        }
    }

    inner class MarketViewHolder(private val binding: OutrightMarketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Delegates all drawing to MarketView in list mode (isDetail false) with this adapter's
         * matchDataTransfer.
         */
        fun bind(stake: Stake?) {
            stake?.let {
                binding.marketView.bindStake(
                    stake = stake,
                    isDetail = false,
                    matchDataTransfer = matchDataTransfer
                )
            }
            binding.executePendingBindings()
        }
    }

    companion object {
        const val EMPTY_TYPE = 2
        const val MARKET_TYPE = 1
    }
}
