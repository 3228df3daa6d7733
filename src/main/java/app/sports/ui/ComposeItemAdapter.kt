/*
 * The adapter always reports one row, whose ComposeView receives the whole items list and both
 * click callbacks through bindItems; setItems replaces the list and redraws that single row.
 */
package app.sports.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import footer.bindItems

/**
 * RecyclerView adapter that renders all of its items as a single Jetpack Compose item.
 */
class ComposeItemAdapter(
    private var items: List<Any>,
    private val onActionClick: (Any) -> Unit,
    private val onMenuClick: (Any) -> Unit
) : RecyclerView.Adapter<ComposeItemAdapter.ComposeViewHolder>() {

    /**
     * Each holder is a ComposeView that fills the parent's width and sizes its height to its
     * content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder {
        val context = parent.context
        val composeView = ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ComposeViewHolder(composeView)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ComposeView holders.
     */
    override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
        (holder.itemView as ComposeView).bindItems(items, onActionClick, onMenuClick)
    }

    /**
     * Fixed at 1 even when items is empty, so bindItems still runs, with an empty list.
     */
    override fun getItemCount(): Int = 1

    fun setItems(newItems: List<Any>) {
        // Position 0 is the only row, so notifying it alone refreshes everything; the callbacks
        // stay the ones given to the constructor.
        items = newItems
        notifyItemChanged(0)
    }

    class ComposeViewHolder(itemView: ComposeView) : RecyclerView.ViewHolder(itemView)
}
