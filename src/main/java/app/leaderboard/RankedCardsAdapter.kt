/*
 * Shows rows of leaderboard cards, where each row holds its own horizontal RecyclerView of prize
 * cards built from a LeaderboardCardItem. Binding a row replaces the nested list's layout manager
 * and adapter with new ones. It passes the row's own user id and this adapter's listener down to
 * PrizeCardAdapter, then fills the nested list from the item's list.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ItemListAdapter
import app.databinding.GroupStageLeaderboardUserCardsBinding
import groupstage.LeaderboardCardItem

class RankedCardsAdapter(
    val listener: LogSink?,
    private val userId: String,
) : ItemListAdapter<LeaderboardCardItem>(DefaultProvider()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RankedCardsViewHolder =
        RankedCardsViewHolder(
            GroupStageLeaderboardUserCardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )


    inner class RankedCardsViewHolder(
        private val binding: GroupStageLeaderboardUserCardsBinding
    ) : ItemListAdapter.ItemViewHolder(binding.root) {
        private fun bindCards(item: LeaderboardCardItem?) {
            item?.let { cardsItem ->
                if (cardsItem.items != null && cardsItem.items.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.recyclerView.layoutManager =
                        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                    // A new adapter per bind means a recycled row shows only the current item's
                    // cards, never those of the row it held before.
                    val adapter = PrizeCardAdapter(listener, cardsItem.userId)
                    binding.recyclerView.adapter = adapter
                    adapter.updateItems(cardsItem.items)
                } else {
                    binding.recyclerView.visibility = View.GONE
                }
            } ?: run {
                binding.recyclerView.visibility = View.GONE
            }
        }

        override fun bind(o: Any?) {
            bindItem(o as LeaderboardCardItem)
        }

        override fun bindWithPayloads(
            payloads: List<Any>,
            o: Any?,
        ) {
            bindPayloadItem(payloads, o as LeaderboardCardItem)
        }

        fun bindItem(leaderBoardItem: LeaderboardCardItem) {
            bindCards(leaderBoardItem)
        }

        // Payloads are ignored; a non-null item is fully rebound and bindings are flushed
        // immediately.
        fun bindPayloadItem(payloads: List<Any>, item: LeaderboardCardItem?) {
            item?.let {
                bindCards(item)
            }
            binding.executePendingBindings()
        }
    }
}
