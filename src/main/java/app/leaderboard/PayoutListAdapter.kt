/*
 * Shows a fixed list of header rows in a RecyclerView, each a title and subtitle pair taken from a
 * GroupStageHeaderText. The list is given once at construction, and every element is cast to that
 * type when bound.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.BindableViewHolder
import app.databinding.ItemGroupStageLeaderboardWinnersHeaderBinding
import groupstage.GroupStageHeaderText

class PayoutListAdapter(
    private val mData: List<Any>,
) : RecyclerView.Adapter<PayoutListAdapter.PayoutViewHolder>() {

    fun bindItem(holder: PayoutViewHolder, position: Int) {
        // The list is typed Any, so an element of any other type fails this cast with a
        // ClassCastException.
        holder.bindData(mData[position] as GroupStageHeaderText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayoutViewHolder {
        val binding = ItemGroupStageLeaderboardWinnersHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PayoutViewHolder(binding)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: PayoutViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class PayoutViewHolder(
        private val binding: ItemGroupStageLeaderboardWinnersHeaderBinding
    ) : BindableViewHolder(binding.root) {
        override fun bind(o: Any?) {
            bindData(o as GroupStageHeaderText)
        }

        fun bindData(data: GroupStageHeaderText) {
            // A null title or value becomes an empty string, so a recycled row never keeps the
            // previous row's text.
            binding.titleText.text = data.title ?: ""
            binding.subtitleText.text = data.value ?: ""
        }
    }
}
