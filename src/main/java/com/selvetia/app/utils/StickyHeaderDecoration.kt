/*
 * Draws a copy of stickyView over a horizontal RecyclerView while the item at position is off
 * screen or cut off. onDrawOver reads the first and last visible positions. shouldStickBottom then
 * decides whether the item lies before the viewport, and shouldStickTop whether it lies past it.
 * The view is measured and laid out to the list's inner size on every draw, then drawn at the left
 * or right padding edge.
 */
package com.selvetia.app.utils

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
   private val stickyView: View,
   private val position: Int
) : RecyclerView.ItemDecoration() {

   override fun onDrawOver(
      canvas: Canvas, parent: RecyclerView,
      state: RecyclerView.State
   ) {
      super.onDrawOver(canvas, parent, state)

      // Draws only for a LinearLayoutManager whose orientation is HORIZONTAL.
      val lm = parent.layoutManager as? LinearLayoutManager ?: return
      if (lm.orientation != LinearLayoutManager.HORIZONTAL) return

      val firstVisible = lm.findFirstVisibleItemPosition()
      val lastVisible = lm.findLastVisibleItemPosition()

      val adapter = parent.adapter
      val adapterCount = adapter?.itemCount ?: 0
      // Nothing is drawn when the adapter is empty or missing, when no item is laid out yet, or
      // when position lies outside the adapter range.
      if (adapterCount == 0 || firstVisible == RecyclerView.NO_POSITION) return
      if (position !in 0 until adapterCount) return

      // Example: with visible positions 3 to 7, position 1 pins the view at the left and position
      // 9 pins it at the right. A fully visible position 5 draws nothing.
      val isFullVisible = isFullyVisible(lm = lm, index = position, rv = parent)
      val stickerToBottom =
         shouldStickBottom(firstVisible = firstVisible, lm = lm, isFullVisible = isFullVisible)
      val stickerToTop = shouldStickTop(
         lastVisible = lastVisible,
         lm = lm,
         rv = parent,
         isFullVisible = isFullVisible
      )

      // If both checks hold, the left placement wins because it is tested first.
      when {
         stickerToBottom -> {
            measureAndLayout(container = parent, child = stickyView)
            drawStickyView(
               canvas = canvas,
               view = stickyView,
               x = parent.paddingLeft.toFloat(),
               y = parent.paddingTop.toFloat()
            )
         }

         stickerToTop -> {
            measureAndLayout(container = parent, child = stickyView)
            drawStickyView(
               canvas = canvas,
               view = stickyView,
               x = (parent.width - parent.paddingRight - stickyView.measuredWidth).toFloat(),
               y = parent.paddingTop.toFloat()
            )
         }

         else -> Unit
      }
   }

   private fun shouldStickBottom(
      firstVisible: Int,
      lm: LinearLayoutManager,
      isFullVisible: Boolean
   ): Boolean {
      return when {
         position < firstVisible -> true
         // At the first visible index, the view sticks only if the item is partly hidden with its
         // left edge before the left padding.
         position == firstVisible -> !isFullVisible && isBeforeStart(lm, position)
         else -> false
      }
   }

   private fun shouldStickTop(
      lastVisible: Int,
      lm: LinearLayoutManager,
      rv: RecyclerView,
      isFullVisible: Boolean
   ): Boolean {
      return when {
         position > lastVisible -> true
         // This mirrors the left case at the last visible index: the item must be partly hidden
         // with its right edge past the right padding.
         position == lastVisible -> !isFullVisible && isPastRightEdge(lm, position, rv)
         else -> false
      }
   }

   private fun drawStickyView(
      canvas: Canvas, view: View,
      x: Float, y: Float,
   ) {
      val save = canvas.save()
      canvas.translate(x, y)
      // restoreToCount runs in finally, so the translate is undone even if draw throws and later
      // drawing is not shifted.
      try {
         view.draw(canvas)
      } finally {
         canvas.restoreToCount(save)
      }
   }

   private fun measureAndLayout(
      container: ViewGroup,
      child: View
   ) {
      val availWidth = container.width - container.paddingLeft - container.paddingRight
      val availHeight = container.height - container.paddingTop - container.paddingBottom

      // MATCH_PARENT takes the inner size exactly; any other value allows at most that size. For
      // example, a 1080-wide list with 16 px padding on each side gives 1048. stickyView must have
      // layoutParams set before the first draw, because they are read here.
      val wSpec = if (child.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
         View.MeasureSpec.makeMeasureSpec(availWidth, View.MeasureSpec.EXACTLY)
      else
         View.MeasureSpec.makeMeasureSpec(availWidth, View.MeasureSpec.AT_MOST)

      val hSpec = if (child.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT)
         View.MeasureSpec.makeMeasureSpec(availHeight, View.MeasureSpec.EXACTLY)
      else
         View.MeasureSpec.makeMeasureSpec(availHeight, View.MeasureSpec.AT_MOST)

      child.measure(wSpec, hSpec)
      // The view is laid out at the origin because drawStickyView positions it by translating the
      // canvas.
      child.layout(0, 0, child.measuredWidth, child.measuredHeight)
   }

   private fun isPastRightEdge(
      lm: LinearLayoutManager,
      index: Int,
      rv: RecyclerView
   ): Boolean {
      // A position with no laid-out view counts as not past the edge.
      val v = lm.findViewByPosition(index) ?: return false
      return lm.getDecoratedRight(v) > rv.width - lm.paddingRight
   }

   private fun isFullyVisible(
      lm: LinearLayoutManager,
      index: Int,
      rv: RecyclerView
   ): Boolean {
      // A null result from findViewByPosition(index) counts as not visible.
      val v = lm.findViewByPosition(index) ?: return false
      return lm.getDecoratedLeft(v) >= rv.paddingLeft && lm.getDecoratedRight(v) <= rv.width - rv.paddingRight
   }

   private fun isBeforeStart(
      lm: LinearLayoutManager,
      index: Int
   ): Boolean {
      val v = lm.findViewByPosition(index) ?: return false
      return lm.getDecoratedLeft(v) < lm.paddingLeft
   }
}
