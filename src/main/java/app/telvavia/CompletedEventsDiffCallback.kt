/*
 * Two CompletedEvents are the same row when eventId matches, and unchanged when equals holds, so
 * only changed rows rebind.
 */
package app.telvavia

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.favorites.models.CompletedEvents

object CompletedEventsDiffCallback : DiffUtil.ItemCallback<CompletedEvents>() {
    override fun areItemsTheSame(oldItem: CompletedEvents, newItem: CompletedEvents): Boolean {
        return oldItem.eventId == newItem.eventId
    }
    override fun areContentsTheSame(oldItem: CompletedEvents, newItem: CompletedEvents): Boolean {
        return oldItem == newItem
    }
}
