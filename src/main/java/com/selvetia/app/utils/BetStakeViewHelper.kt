/*
 * Fills bet-slip views: stake labels as coloured or plain text, an edit-bet marker icon, and a
 * team logo tint that depends on the configured icon type. Each method is static and writes
 * directly into the view it is given.
 */
package com.selvetia.app.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.views.setImageTint
import com.selvetia.melbetgh.R
import config.AppConfigHolder
import app.util4.formatUpToTwoDecimals
import app.icons.IconType
import app.theme.ThemeWrapper

object BetStakeViewHelper {

    @JvmStatic
    fun setStakeText(textView: TextView, stakeTypeName: String, stakeName: String, stake: Double?) {
        val spannable = SpannableStringBuilder()
        spannable.append("$stakeTypeName: $stakeName${if (stake == null) "" else "(${stake.formatUpToTwoDecimals()})"}")
        // The accent colour covers stakeTypeName only. The text colour starts one character past
        // it, skipping the colon, and runs to the end. For example, "Total: Over" gets accent on
        // indices 0 to 5 and text colour from index 6.
        spannable.setSpan(
            ForegroundColorSpan(ThemeWrapper.sportColors.accentColor),
            0,
            stakeTypeName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ThemeWrapper.sportColors.textColor),
            stakeTypeName.length + 1,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = SpannedString(spannable)
    }

    @JvmStatic
    fun setStakeTextWithPeriod(
        textView: TextView,
        stakeFullName: String,
        stake: Double?,
        periodName: String
    ) {
        val spannable = SpannableStringBuilder()
        if (periodName.isNotEmpty()) {
            spannable.append(periodName).append(" ")
        }
        // No colour spans are set here. A period, when present, is followed by a space, and the
        // bracketed value is preceded by a space.
        spannable.append("$stakeFullName${if (stake == null) "" else " (${stake.formatUpToTwoDecimals()})"}")
        textView.text = SpannedString(spannable)
    }

    @JvmStatic
    fun setEditBetIcon(imageView: ImageView, add: Boolean, remove: Boolean) {
        // add wins when both flags are true. Only when neither flag is set is the view hidden; the
        // other two branches set the image and leave visibility as it was.
        when {
            add -> imageView.setImageResource(R.drawable.ic_edit_bet_added)
            remove -> imageView.setImageResource(R.drawable.ic_edit_bet_removed)
            else -> imageView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setTeamLogo(teamLogo: ImageView, color: Int) {
        // Only the Outlined, Filled and OutLinedMix icon types get the tint. Any other type leaves
        // the image unchanged.
        when (AppConfigHolder.getInstance().iconType) {
            IconType.Outlined,
            IconType.Filled,
            IconType.OutLinedMix -> {
                teamLogo.setImageTint(color)
            }
            else -> {}
        }
    }
}
