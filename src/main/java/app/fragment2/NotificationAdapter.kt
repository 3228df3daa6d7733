/*
 * Shows sport notification options in a RecyclerView, one card per item, and lets the user flip
 * each option by tapping it. The owner passes in the whole list through setItems, plus a callback
 * that receives the tapped adapter position. On a tap the holder writes the toggled value into the
 * item's newState and flips the icon's selected look. The list objects therefore carry the user's
 * choices back to whoever holds them.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SportNotificationBinding
import app.theme.createColorStateList
import app.theme.createSelectedStates
import app.theme.ThemeWrapper
import com.selvetia.app.model.enums.NotificationEventType
import com.selvetia.app.model.rest.data.response.newnotification.SportNotificationItem

internal class NotificationAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Null until setItems is first called; until then getItemCount reports 0 and bindItem returns
     * without binding.
     */
    private var items: List<SportNotificationItem>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationViewHolder {
        val binding = SportNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun setItems(data: List<SportNotificationItem>) {
        items = data
        // The whole list is swapped, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    private fun bindItem(holder: NotificationViewHolder, position: Int) {
        val sportNotificationItem = items?.get(position) ?: return
        holder.bind(sportNotificationItem)
    }

    inner class NotificationViewHolder(private val binding: SportNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sportNotificationItem: SportNotificationItem) {
            // The label comes from the event type looked up by the item's id, not from text stored
            // on the item.
            binding.notificationText.text =
                NotificationEventType.getEventById(sportNotificationItem.id).text

            val selectedState = createSelectedStates()
            binding.notificationIcon.imageTintList = createColorStateList(
                selectedState,
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint
            )
            // The icon starts from oldState, while taps toggle newState, so the stored old value
            // is left as it was.
            binding.notificationIcon.isSelected = sportNotificationItem.oldState
            // The listener is set again on every bind, so a recycled holder acts on the item it
            // shows now, not one it held before.
            binding.notificationCard.setOnClickListener {
                onItemClicked(
                    binding = binding,
                    item = sportNotificationItem,
                    adapter = this@NotificationAdapter,
                    holder = this,
                    view = it
                )
            }
            binding.executePendingBindings()
        }

        // Toggles the icon and the item's pending state, then reports the position
        private fun onItemClicked(
            binding: SportNotificationBinding,
            item: SportNotificationItem,
            adapter: NotificationAdapter,
            holder: NotificationViewHolder,
            view: View
        ) {
            binding.notificationIcon.run { isSelected = !isSelected }
            item.newState = !item.newState
            // The position is read from the holder at click time rather than captured in bind, so
            // it reflects any moves since the last bind.
            adapter.onItemClick(holder.absoluteAdapterPosition)
        }
    }
}
