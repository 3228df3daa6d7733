package app.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.DraveNorItem

/**
 * Paged list of bet history rows, compared by [diffCallback] when a new page set is submitted.
 */
abstract class BaseDraveNorAdapter(diffCallback: DiffUtil.ItemCallback<DraveNorItem>) :
    PagingDataAdapter<DraveNorItem, RecyclerView.ViewHolder>(diffCallback)
