package com.selvetia.app.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util4.orZero

class SpacingItemDecoration(
  private val spacing: Int,
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
    outRect: Rect, view: View,
    parent: RecyclerView, state: RecyclerView.State,
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    val position = parent.getChildAdapterPosition(view)

    // The first item gets the spacing on top
    if (position == 0) {
      outRect.top = spacing
    }

    // The last item gets the spacing at the bottom
    if (position == parent.adapter?.itemCount?.minus(1).orZero()) {
      outRect.bottom = spacing
    }
  }
}
