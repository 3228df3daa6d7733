/*
 * Lists the stakes of one outright group, all sharing the MatchDataTransfer given at construction.
 * Rows of view type 1 are drawn by the market view. Other types get an empty placeholder. Changes
 * between lists are found with OutrightStakeDiffCallback.
 */
package app.jalvedor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyOutrightViewBinding
import app.databinding.OutrightMarketBinding
import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer
import com.selvetia.app.model.websocket.data.response.Stake

class OutrightStakeAdapter(private val matchData: MatchDataTransfer) : ListAdapter<Stake, RecyclerView.ViewHolder>(
    OutrightStakeDiffCallback
) {

    private var stakes: MutableList<Stake>? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getOutrightViewType()
    }

    /**
     * The list is handed to ListAdapter first, and then the same reference, null included, is kept
     * in stakes.
     */
    override fun submitList(list: MutableList<Stake>?) {
        super.submitList(list)
        this.stakes = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        // View type 1 shows a market, view type 2 an empty placeholder
        when (getItemViewType(position)) {
            1 -> {
                (holder as MarketViewHolder).bind(currentItem)
            }
            // Types other than 1 and 2 still get a placeholder from onCreateViewHolder but are not
            // bound here. The placeholder's bind only runs pending bindings, so those rows look
            // the same either way.
            2 -> {
                (holder as OutrightStakeViewHolder).bind(currentItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = OutrightMarketBinding.inflate(inflater, parent, false)
                MarketViewHolder(binding)
            }
            else -> {
                val binding = EmptyOutrightViewBinding.inflate(inflater, parent, false)
                OutrightStakeViewHolder(binding)
            }
        }
    }

    private class OutrightStakeViewHolder(
        private val binding: EmptyOutrightViewBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(stake: Stake?) {
            binding.executePendingBindings()
        }
    }

    /**
     * The class is inner so that every market row passes the adapter's matchData to updateStake.
     */
    inner class MarketViewHolder(
        private val binding: OutrightMarketBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(stake: Stake?) {
            // A null stake leaves the market view showing whatever it showed before.
            stake?.let { singleStake ->
                binding.marketView.updateStake(
                    singleStake,
                    false,
                    null,
                    isOutright = true,
                    matchDataTransfer = matchData
                )
            }
            binding.executePendingBindings()
        }
    }
}
