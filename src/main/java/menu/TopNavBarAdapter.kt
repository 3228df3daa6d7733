/*
 * Shows top navigation entries in a RecyclerView, each with a label, an optional badge and an
 * icon. setItems swaps the whole backing list and redraws everything. onBindViewHolder then takes
 * the item at each position and passes it to the holder's bind, which fills the views and forwards
 * clicks to onItemClick. The click lambda reads onItemClick when the click happens, so a callback
 * assigned after binding is still the one called.
 */
package menu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NavBarItemBinding
import app.util4.replaceContents

class TopNavBarAdapter : RecyclerView.Adapter<TopNavBarAdapter.ItemViewHolder>() {
    /** Container holding all items that should be displayed. */
    private val items: MutableList<TopNavBarItem> = mutableListOf()

    /** A callback function that should be called when an item is clicked by the user. */
    var onItemClick: (TopNavBarItem) -> Unit = {}

    inner class ItemViewHolder(
        private val binding: NavBarItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Only reads the position; the click action is set in bind().
            itemView.setOnClickListener { bindingAdapterPosition }
        }

        fun bind(data: TopNavBarItem) {
            binding.labelText.text = data.title

            // A null or whitespace-only subtitle such as " " hides the badge with GONE, so it
            // takes no layout space.
            if (data.subTitle.isNullOrBlank()) {
                binding.badgeText.visibility = View.GONE
            } else {
                binding.badgeText.visibility = View.VISIBLE
                binding.badgeText.text = data.subTitle
            }

            binding.iconView.setImageResource(data.imageId)

            // A recycled holder is bound again for another item, so the listener is replaced here
            // and reports the item now shown.
            itemView.setOnClickListener { onItemClick(data) }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = NavBarItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ItemViewHolder(binding)
    }

    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids equal positions, so an item's id changes when the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<TopNavBarItem>) {
        items.replaceContents(data)
        // The list is replaced as a whole with no diffing, so a full refresh is used.
        notifyDataSetChanged()
    }
}
