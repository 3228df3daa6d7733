/*
 * Handles left swipes on bet slip rows: a finished swipe reports the row's adapter position to
 * onRemoveItemClick, and during the swipe a red rounded background with a delete icon is drawn
 * behind the row. Drag and drop is off, since the drag flags are 0 and onMove returns false.
 */
package com.selvetia.app.application.betslipnew.managers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.util4.DimensionUtils
import com.selvetia.melbetgh.R
import app.theme.ThemeWrapper

class JalvedorSwipeDeleteCallback(
    context: Context,
    private val swipeInset: Int,
    private val onRemoveItemClick: (pos: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT
) {
    /**
     * Loaded once, then tinted with the theme colour on every frame.
     */
    private val deleteIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_delete)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition can be RecyclerView.NO_POSITION when the row is no longer bound;
        // the callback receives it as is.
        onRemoveItemClick.invoke(viewHolder.bindingAdapterPosition)
    }
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.RED)
                cornerRadius = DimensionUtils.dpToPxFloat(8f)
            }.also { background ->
                deleteIcon?.setTint(ThemeWrapper.sportColors.deleteIconColor)
                // The background is inset by swipeInset dp on the left, right and top and sits
                // flush with the row's bottom. It is drawn before super.onChildDraw moves the row
                // by dX, so it shows in the space the row leaves.
                background.setBounds(
                    DimensionUtils.dpToPx(swipeInset),
                    itemView.top + DimensionUtils.dpToPx(swipeInset),
                    itemView.width - DimensionUtils.dpToPx(swipeInset),
                    itemView.bottom
                )
                background.draw(c)
            }
            // The icon is vertically centred and kept the same distance from the right edge
            val iconMargin = (itemView.height - deleteIcon!!.intrinsicHeight) / 2
            val iconTop =
                itemView.top + iconMargin
            val iconBottom =
                iconTop + deleteIcon.intrinsicHeight
            val iconLeft =
                itemView.right - iconMargin - deleteIcon.intrinsicWidth
            val iconRight =
                itemView.right - iconMargin
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            deleteIcon.draw(c)
        }
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }
}
