/*
 * Shows jackpots through a ReplaceableListAdapter and animates changes in their amounts.
 * updateJackpots records the time and passes a JackpotDiffCallback of the old and new lists to
 * updateItems, and shouldRefresh lets callers skip updates that come within three seconds.
 * amountsByLevel is shared by all holders and keeps the last animated amount for each levelName.
 */
package app.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.views.BindableViewHolder
import app.binding.views.ReplaceableListAdapter
import app.databinding.JackpotItemBinding
import app.live.SportSelectionListener
import com.selvetia.data.configs.Config
import com.telbelia.sportapi.data.response.sport.JackpotResponse

class JackpotAdapter(
    jackpotArrayList: List<JackpotResponse>,
    private val jackpotClickListener: SportSelectionListener
) : ReplaceableListAdapter(jackpotArrayList) {

    /**
     * Milliseconds of the last updateJackpots call; it starts at 0, so shouldRefresh is true
     * before any update.
     */
    private var lastUpdateTime: Long = 0

    private val amountsByLevel: MutableMap<String, Double> = HashMap()

    /**
     * True only after more than 3000 ms, e.g. at 3001 ms after the last update but not at exactly
     * 3000.
     */
    fun shouldRefresh() = System.currentTimeMillis() - lastUpdateTime > 3_000L

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JackpotViewHolder {
        val binding = JackpotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JackpotViewHolder(binding, jackpotClickListener)
    }

    fun updateJackpots(data: List<JackpotResponse>) {
        lastUpdateTime = System.currentTimeMillis()
        updateItems(JackpotDiffCallback(items, data))
    }



    inner class JackpotViewHolder constructor(
        private val mBinding: JackpotItemBinding,
        private val jackpotClickListener: SportSelectionListener
    ) : BindableViewHolder(mBinding.root) {

        override fun bind(item: Any?) {
            bindJackpot(item as JackpotResponse)
        }

        fun bindJackpot (jackpotResponse: JackpotResponse) {
            // A click reports jackpotId; any exception from the listener is printed and not
            // rethrown.
            mBinding.jackpotView.setOnClickListener {
                try {
                    jackpotClickListener.onSportSelected(jackpotResponse.jackpotId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            mBinding.jackpotView.iconNumber = jackpotResponse.iconNumber
            // Animates when the amount differs from the last animated amount for this level or
            // from the value the view now draws; a new level starts from 0.0, e.g. 0.0 to 1500.0.
            val previousAmount = amountsByLevel.getOrDefault(jackpotResponse.levelName, 0.0)
            if (previousAmount != jackpotResponse.amount || jackpotResponse.amount != mBinding.jackpotView.currentDrawedValue) {
                amountsByLevel[jackpotResponse.levelName] = jackpotResponse.amount
                mBinding.jackpotView.animateValue(
                    previousAmount,
                    jackpotResponse.amount,
                    Config.currencyRoundingForJackPot
                )
            }
        }
    }
}
