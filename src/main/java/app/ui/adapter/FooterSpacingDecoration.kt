package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [footerHeight] px below the last item, so the list scrolls clear of the footer that
 * overlays it.
 */
class FooterSpacingDecoration(private val footerHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = footerHeight
        }
    }
}
