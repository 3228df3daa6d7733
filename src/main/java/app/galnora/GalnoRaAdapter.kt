/*
 * Shows matches in a RecyclerView, optionally capped by a trailing row that counts the hidden
 * matches. submitMatches wraps each match as a MatchListItem and hands the list to ListAdapter,
 * which diffs it with MatchDiffCallback. getItemViewType maps the item class to a type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder casts the holder back and
 * binds it. Match rows hide their divider when they are the last row; the show-more row fills in
 * the count and calls the callback given to the constructor.
 */
package app.galnora

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.betting.NewTalsaVoMatch
import app.databinding.TalsavoShowMoreBinding
import app.databinding.TalsavoStakeBinding
import app.util4.fillPlaceholders
import com.selvetia.data.prefs.TranslationsPrefService

class GalnoRaAdapter(
    private val onShowMoreClick: () -> Unit = {}
) : ListAdapter<MatchListItem, RecyclerView.ViewHolder>(MatchDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MatchListItem.MatchItem -> VIEW_TYPE_MATCH
            is MatchListItem.ShowMoreItem -> VIEW_TYPE_SHOW_MORE
        }
    }

    fun submitMatches(matches: List<NewTalsaVoMatch>, limit: Int? = null) {
        // For example, 7 matches with limit 5 give 5 match items plus ShowMoreItem(2). A limit of
        // 7 or more, or no limit, gives 7 match items and no show-more row.
        val items = if (limit != null && matches.size > limit) {
            matches.take(limit)
                .map { MatchListItem.MatchItem(it) }
                .plus(MatchListItem.ShowMoreItem(matches.size - limit))
        } else {
            matches.map { MatchListItem.MatchItem(it) }
        }
        submitList(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts rely on getItemViewType and onCreateViewHolder agreeing on the type for each
        // item class.
        when (val item = getItem(position)) {
            is MatchListItem.MatchItem -> (holder as MatchViewHolder).bind(item.match, position, itemCount)
            is MatchListItem.ShowMoreItem -> (holder as ShowMoreViewHolder).bind(item, onShowMoreClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_MATCH -> {
                val binding = TalsavoStakeBinding.inflate(inflater, parent, false)
                MatchViewHolder(binding)
            }

            VIEW_TYPE_SHOW_MORE -> {
                val binding = TalsavoShowMoreBinding.inflate(inflater, parent, false)
                ShowMoreViewHolder(binding)
            }

            else -> {
                val binding = TalsavoShowMoreBinding.inflate(inflater, parent, false)
                ShowMoreViewHolder(binding)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_MATCH = 1
        private const val VIEW_TYPE_SHOW_MORE = 2
    }

    class MatchViewHolder(private val binding: TalsavoStakeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NewTalsaVoMatch, listPosition: Int, listSize: Int) {
            binding.setStake(item)
            binding.setSummary(item.stake.firstOrNull())
            // The check uses the adapter position and itemCount at bind time. When a show-more row
            // follows, the last match is not the last row, so its divider stays visible.
            binding.stakeDivider.visibility = if (listPosition == listSize - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Applies the binding immediately so the row is measured with its data during this
            // bind rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    class ShowMoreViewHolder(private val binding: TalsavoShowMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MatchListItem.ShowMoreItem, onClick: () -> Unit) {
            binding.showMoreText.text =
                TranslationsPrefService.sportTranslations.talsavoOfTheDayXSelections.fillPlaceholders(item.count)
            // Replaces the listener on every bind, so a recycled holder always calls the current
            // callback.
            binding.root.setOnClickListener { onClick.invoke() }
            binding.executePendingBindings()
        }
    }
}
