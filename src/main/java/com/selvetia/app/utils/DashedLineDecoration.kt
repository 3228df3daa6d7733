/*
 * Draws a dashed horizontal divider over a RecyclerView between consecutive attached children. The
 * paint is built once from the constructor values. onDrawOver strokes one line below each child
 * except the last, inset from the list's padding by horizontalInset.
 */
package com.selvetia.app.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.recyclerview.widget.RecyclerView
import app.util4.DimensionUtils

class DashedLineDecoration(
   private val dashOn: Float = DimensionUtils.dpToPxFloat(7.91f),
   private val dashOff: Float = DimensionUtils.dpToPxFloat(9f),
   private val strokeWidth: Float = DimensionUtils.dpToPxFloat(1f),
   private val color: Int = Color.GRAY,
   private val horizontalInset: Float = DimensionUtils.dpToPxFloat(6f),
) : RecyclerView.ItemDecoration() {

   private val paint = Paint().apply {
      style = Paint.Style.STROKE
      color = this@DashedLineDecoration.color
      strokeWidth = this@DashedLineDecoration.strokeWidth
      // Setting the phase equal to dashOn makes the pattern begin at the start of its gap rather
      // than with a dash.
      pathEffect = DashPathEffect(
         floatArrayOf(this@DashedLineDecoration.dashOn, this@DashedLineDecoration.dashOff),
         this@DashedLineDecoration.dashOn
      )
      strokeCap = Paint.Cap.ROUND
      isAntiAlias = true
   }

   override fun onDrawOver(
      c: Canvas,
      parent: RecyclerView,
      state: RecyclerView.State
   ) {
      val left = parent.paddingLeft + horizontalInset
      val right = parent.width - parent.paddingRight - horizontalInset

      // The last attached child is skipped, so five children get four lines, and zero or one child
      // gets none.
      for (index in 0 until parent.childCount - 1) {
         val child = parent.getChildAt(index)
         val lp = child.layoutParams as RecyclerView.LayoutParams

         // Adding half the stroke width places the stroke's top edge exactly at the child's bottom
         // margin edge.
         val y = child.bottom + lp.bottomMargin + strokeWidth / 2

         c.drawPath(Path().apply {
            moveTo(left, y.toFloat())
            lineTo(right, y.toFloat())
         }, paint)
      }
   }
}
