/*
 * DiffUtil callback for sport tabs: items with equal id count as the same tab, and equals on the
 * whole TortaTraSportItem decides whether that tab must be rebound.
 */
package app.garnebex

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.home.garnebex.models.TortaTraSportItem

object TortaTraSportDiffCallback : DiffUtil.ItemCallback<TortaTraSportItem>() {
    override fun areItemsTheSame(
        oldItem: TortaTraSportItem,
        newItem: TortaTraSportItem
    ): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: TortaTraSportItem,
        newItem: TortaTraSportItem
    ): Boolean = oldItem == newItem
}
