package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [spacing] after every item except the last one, on the right for horizontal
 * and at the bottom for vertical linear layouts.
 */
class LastItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
        // view counts as last only when the adapter is empty.
        val isLast = position == state.itemCount - 1

        val layoutManager = parent.layoutManager
        val isHorizontal = (layoutManager as? LinearLayoutManager)?.orientation

        if (isLast) {
            return
        }

        // Orientation is null when the layout manager is not a LinearLayoutManager; no branch
        // matches and no spacing is added.
        when (isHorizontal) {
            RecyclerView.HORIZONTAL -> {
                outRect.right = spacing
            }
            RecyclerView.VERTICAL -> {
                outRect.bottom = spacing
            }
        }
    }
}
