/*
 * Treats two ValraRoResponse rows as the same row when their ids match, and as unchanged only when
 * the whole objects are equal.
 */
package app.valraro.ui

import androidx.recyclerview.widget.DiffUtil

import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse

object RecommendedLeagueDiffCallback : DiffUtil.ItemCallback<ValraRoResponse>() {
    override fun areItemsTheSame(oldItem: ValraRoResponse, newItem: ValraRoResponse): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ValraRoResponse, newItem: ValraRoResponse): Boolean =
        oldItem == newItem
}
