/*
 * Draws a horizontal strip of rounded CardView bars, each colored from one BetStatusResult; init
 * builds the strip from the constructor list and setStatuses rebuilds it from a new list.
 */
package com.selvetia.app.application.dravenor.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import dravenor.BetStatusResult
import dravenor.color
import app.betting.stake.dpToPxFloat
import app.betting.stake.dpToPxInt

/**
 * Shows one colored bar per status, side by side with equal widths.
 */
class ZalraVelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  private var viewStatusList: List<BetStatusResult>? = null,
) : LinearLayout(context, attrs, defStyle) {

  init {
    orientation = HORIZONTAL
    rebuildStatusViews()
  }

  private fun rebuildStatusViews() {
    // Clearing first keeps exactly one bar per status on each rebuild; a null list leaves the
    // strip empty.
    removeAllViews()

    viewStatusList?.forEach { status ->
      val layoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        2.dpToPxInt()).apply {
          // The bars have no content and equal weight, so they split the row evenly; three
          // statuses get about a third of the width each, less their 2dp side margins.
          weight = 1f
          setMargins(2.dpToPxInt(), 0, 2.dpToPxInt(), 0)
      }
      val cardView = CardView(context).apply {
          setCardBackgroundColor(status.color)
          radius = 4.dpToPxFloat()
      }
      addView(cardView, layoutParams)
    }
  }

  fun setStatuses(statuses: List<BetStatusResult>) {
    this.viewStatusList = statuses
    rebuildStatusViews()
  }

}
