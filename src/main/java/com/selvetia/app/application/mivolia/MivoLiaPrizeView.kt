/*
 * Renders a prize summary inside prizeContainer: an optional count badge, a positive cash amount
 * with the server's currency code, and one small image per gift that has a non-empty image string.
 * The container is cleared and rebuilt on each call. showPrizes takes tournament prize responses
 * and shows the count as given. showPrizesWithPlace takes leader prizes, adjusts the count by the
 * user's place and switches between two cards at 100. Both methods depend on the binding that the
 * constructors inflate, and both end with executePendingBindings.
 */
package com.selvetia.app.application.mivolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import app.databinding.MivoLiaPrizeViewBinding

import app.common.CurrencySymbols

import app.theme.ThemeWrapper

import app.util4.dpToPx
import app.util4.formatUpToTwoDecimals
import app.util4.isPositiveNumber

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderPrizes
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentPrizesResponse
import com.selvetia.app.utils.AppSettings
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.app.utils.ViewUtils
import com.selvetia.melbetgh.R
import com.google.android.material.textview.MaterialTextView

class MivoLiaPrizeView : LinearLayout {

    private var binding: MivoLiaPrizeViewBinding? = null

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding(context)
    }

    fun initBinding(context: Context) {
        // Views attach to this layout because attachToParent is true, so each call adds one more
        // copy of the layout.
        binding = MivoLiaPrizeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showPrizes(
        priceCount: Int = 0,
        funds: Double? = 0.0,
        gifts: List<MivoLiaTournamentPrizesResponse>?,
        showCountIcon: Boolean = true
    ) {
        binding?.let { viewBinding ->

            if (showCountIcon) {
                viewBinding.prizeViewInclude.leftIcon.visibility = View.VISIBLE
                // setPosition receives priceCount unchanged; this method sets no title or subtitle
                // text.
                viewBinding.prizeViewInclude.setPosition(priceCount)
            } else
                viewBinding.prizeViewInclude.leftIcon.visibility = View.GONE

            // Only firstCard is made visible; secondCard keeps whatever visibility an earlier
            // showPrizesWithPlace call gave it.
            viewBinding.prizeViewInclude.firstCard.visibility = View.VISIBLE
            // Clearing first keeps repeated calls from stacking funds texts and gift images.
            viewBinding.prizeContainer.removeAllViews()
            // FUNDS
            if (funds.isPositiveNumber()) {

                // container с funds
                val fundsText = MaterialTextView(context).apply {
                    textSize = 12f
                    setTextColor(ThemeWrapper.sportColors.highlightColor())
                    // funds is nullable here, so the amount is formatted through a null-safe call;
                    // the currency code is looked up from the configured server URL.
                    text = context.getString(
                        R.string.currency_text,
                        funds?.toDouble()?.formatUpToTwoDecimals(),
                        CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl())
                    )
                }

                viewBinding.prizeContainer.addView(fundsText)
            }

            // GIFTS
            gifts
                ?.forEach { giftImage ->
                    if (giftImage.getGiftImageString()?.isNotEmpty() == true) {
                        // Each gift becomes a 20 dp square image; the left margin of 20 is in
                        // pixels, since setMargins takes pixel values.
                        val container = ImageView(context).apply {
                            val layoutParams = LinearLayout.LayoutParams(
                                20.dpToPx(),
                                20.dpToPx()
                            ).apply {
                                setMargins(20, 0, 0, 0)
                            }
                            setLayoutParams(layoutParams)

                            val imageContainer =
                                ViewUtils.decodeScaledBitmap(giftImage.getGiftImageString())
                            setImageBitmap(imageContainer)

                        }
                        viewBinding.prizeContainer.addView(container)
                    }
                }
            viewBinding.executePendingBindings()
        }
    }

    fun showPrizesWithPlace(
        prizeCount: Int = 0,
        funds: Double,
        gifts: List<MivoLiaLeaderPrizes>?,
        showCountIcon: Boolean = true,
        userPlace: Int
    ) {
        binding?.let { viewBinding ->
            val count = if (userPlace <= prizeCount) {
                // A place within the prize count keeps it, e.g. prizeCount 10 with userPlace 3
                // gives 10.
                prizeCount
            } else {
                // A place beyond the prize count lowers the count by one unless it is 1 or less,
                // e.g. prizeCount 10 with userPlace 12 gives 9, while prizeCount 1 with userPlace
                // 5 stays 1.
                if (prizeCount > 1) {
                    prizeCount - 1
                } else {
                    prizeCount
                }
            }
            if (showCountIcon) {
                viewBinding.prizeViewInclude.leftIcon.visibility = View.VISIBLE
                viewBinding.prizeViewInclude.setPosition(count)
            } else
                viewBinding.prizeViewInclude.leftIcon.visibility = View.GONE

            // Counts up to 99 show firstCard and 100 or more show secondCard, and the other card
            // is always hidden.
            if (count < 100) {
                viewBinding.prizeViewInclude.firstCard.visibility = View.VISIBLE
                viewBinding.prizeViewInclude.secondCard.visibility = View.GONE
            } else {
                viewBinding.prizeViewInclude.firstCard.visibility = View.GONE
                viewBinding.prizeViewInclude.secondCard.visibility = View.VISIBLE
            }
            // Title and subtitle both receive the adjusted count, e.g. "9" in the userPlace 12
            // example.
            viewBinding.prizeViewInclude.titleText.text = count.toString()
            viewBinding.prizeViewInclude.subtitleText.text = count.toString()

            viewBinding.prizeContainer.removeAllViews()
            // FUNDS
            if (funds > 0) {
                val fundsText = MaterialTextView(context).apply {
                    textSize = 12f
                    setTextColor(ThemeWrapper.sportColors.highlightColor())
                    // Unlike showPrizes, funds is non-null here and goes through CurrencyFormatter
                    // instead of formatUpToTwoDecimals.
                    text = context.getString(
                        R.string.currency_text,
                        CurrencyFormatter.formatCurrency(funds),
                        CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl())
                    )
                }

                viewBinding.prizeContainer.addView(fundsText)
            }

            // GIFTS
            gifts
                ?.forEach { mivoLiaLeaderPrizes ->
                    if (mivoLiaLeaderPrizes.giftImageString?.isNotEmpty() == true) {
                        // Same 20 dp image layout as in showPrizes, but the image string is read
                        // from the giftImageString property of MivoLiaLeaderPrizes.
                        val container = ImageView(context).apply {
                            val layoutParams = LinearLayout.LayoutParams(
                                20.dpToPx(),
                                20.dpToPx()
                            ).apply {
                                setMargins(20, 0, 0, 0)
                            }
                            setLayoutParams(layoutParams)

                            val imageContainer =
                                ViewUtils.decodeScaledBitmap(mivoLiaLeaderPrizes.giftImageString)
                            setImageBitmap(imageContainer)

                        }
                        viewBinding.prizeContainer.addView(container)
                    }
                }
            // Runs even when no funds or gifts were added, which leaves prizeContainer empty.
            viewBinding.executePendingBindings()
        }
    }
}
