/*
 * Fills a tournament prize row with a header showing the prize count and a container of prizes.
 * bindPrizes sets the header icon and card visibility from its arguments, then clears the
 * container. It adds a text view for positive funds, then one image for each gift byte array. Each
 * call replaces the previous prizes instead of appending to them.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.CurrencySymbols
import app.databinding.TournamentPrizeViewBinding
import app.theme.ThemeWrapper
import app.util4.DimensionUtils
import app.util4.formatFlooredWithUnit
import app.util4.isPositiveNumber
import com.selvetia.app.utils.AppSettings
import com.selvetia.app.utils.ViewUtils
import com.google.android.material.textview.MaterialTextView

class TournamentPrizeView : LinearLayout {

    private var binding: TournamentPrizeViewBinding? = null

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initBinding(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }

    fun initBinding(context: Context) {
        binding = TournamentPrizeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindPrizes(
        priceCount: Int = 0,
        funds: Double? = 0.0,
        gifts: List<ByteArray>?,
        showCountIcon: Boolean = true,
        isFromConditon: Boolean = false
    ) {
        binding?.let { binding ->
            if (showCountIcon) {
                binding.headerBinding.leftIcon.visibility = View.VISIBLE
                // The header gets the position only when the count icon is shown.
                binding.headerBinding.setPosition(priceCount)
            } else {
                binding.headerBinding.leftIcon.visibility = View.GONE
            }
            // Counts below 100 use firstCard and counts from 100 up use secondCard; e.g. 99 shows
            // firstCard and 100 shows secondCard.
            if (priceCount < 100) {
                binding.headerBinding.firstCard.visibility = View.VISIBLE
                binding.headerBinding.secondCard.visibility = View.GONE
            } else {
                binding.headerBinding.firstCard.visibility = View.GONE
                binding.headerBinding.secondCard.visibility = View.VISIBLE
            }
            binding.headerBinding.titleText.text = priceCount.toString()
            binding.headerBinding.subtitleText.text = priceCount.toString()

            // Clearing first stops repeated binds from stacking up old prize views.
            binding.prizeContainer.removeAllViews()

            if (funds.isPositiveNumber()) {
                val textView = MaterialTextView(context)

                if (isFromConditon) {
                    // textSize is in sp: 16 when shown from conditions, 12 elsewhere.
                    textView.textSize = 16f
                } else {
                    textView.textSize = 12f
                }

                textView.setTextColor(ThemeWrapper.sportColors.accentColor)
                // The currency code comes from the configured server URL, not from the prize data.
                val currency =
                    CurrencySymbols.currencyCodeFor(
                        AppSettings.getServerUrl()
                    )
                textView.text = funds?.formatFlooredWithUnit(currency)
                binding.prizeContainer.addView(textView)
            }

            gifts?.forEach {

                val imageView = ImageView(context)
                val layoutParams = LayoutParams(
                    DimensionUtils.dpToPx(20),
                    DimensionUtils.dpToPx(20)
                )
                // The margin is in raw pixels, unlike the 20 dp size, so the gap changes with
                // screen density.
                layoutParams.setMargins(10, 0, 0, 0)
                imageView.layoutParams = layoutParams
                // Each gift's bytes are decoded into a bitmap and shown at 20 × 20 dp.
                imageView.setImageBitmap(ViewUtils.decodeScaledBitmap(it))

                binding.prizeContainer.addView(imageView)
            }

            binding.executePendingBindings()
        }
    }
}
