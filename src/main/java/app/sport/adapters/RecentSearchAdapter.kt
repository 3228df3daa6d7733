/*
 * Lists recent search strings, each with a remove icon and a tappable title that pass the string
 * back to the caller's callbacks.
 */
package app.sport.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTitleBinding
import com.selvetia.melbetgh.R

class RecentSearchAdapter(
    private val onRemoveClick : ((String) -> Unit),
    private val onClick : ((String) -> Unit)
) : ListAdapter<String, RecentSearchAdapter.RecentSearchViewHolder>(RecentSearchDiffCallback) {

    class RecentSearchViewHolder(
        val binding: ImageTitleBinding,
        private val onRemoveClick: ((String) -> Unit),
        private val onClick: ((String) -> Unit)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are replaced on every bind, so a recycled holder reports the string of its
         * current row.
         */
        fun bind(text:String) {
            binding.icon.setOnClickListener {
                onRemoveClick.invoke(text)
            }
            binding.title.setOnClickListener {
                onClick.invoke(text)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImageTitleBinding>(inflater, R.layout.item_recent_search, parent, false)
        return RecentSearchViewHolder(binding, onRemoveClick, onClick)

    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The title text is set here rather than in bind. executePendingBindings then applies
        // pending data-binding work immediately instead of on the next frame.
        holder.binding.title.text = item
        holder.binding.executePendingBindings()

    }
}
