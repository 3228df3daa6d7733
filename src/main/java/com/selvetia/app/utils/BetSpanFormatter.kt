/*
 * Builds styled text for bet rows: bet type labels with an optional count, stake labels whose
 * prefix and value get separate theme colours, and a message with a tappable terms link.
 * formatCoefficient turns a stake value into its shown form, and buildStakeSpannedText puts that
 * result in brackets after the stake name. Colours are read from ThemeWrapper.sportColors on each
 * call, so the result uses whatever theme is in effect at that moment.
 */
package com.selvetia.app.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.format.formatTwoDecimals
import java.util.Locale
import kotlin.math.abs
import app.theme.ThemeWrapper

fun buildBetTypeText(
   betType: String,
   betCount: Int,
   betTypeId: Int?
): SpannedString {
   val t = SpannableStringBuilder()
   // The count is added only when betCount is above 1 and betTypeId is 3. For example, ("System",
   // 4, 3) gives "System (4)", while ("System", 4, null) gives "System " with a trailing space.
   val shouldShowCount = (betCount > 1) && (betTypeId == 3)
   t.append("$betType ${if (shouldShowCount) "(${betCount})" else ""}")
   return SpannedString(t)
}

fun buildStakeSpannedText(
   periodName: String,
   stakeTypeName: String,
   stakeName: String,
   stake: Double?,
   betTypeId: Int
): SpannedString {
   val spannable = SpannableStringBuilder()
   // This is the offset of stakeTypeName within the text. It is 0 when there is no period, and
   // otherwise the period length plus one for the dash.
   var valueColorStart = 0
   if (periodName.isNotEmpty()) {
      valueColorStart = periodName.length + 1
      spannable
         .append(periodName)
         .append("-")
   }

   val text = "$stakeTypeName: $stakeName${
      if (stake == null) "" else
         "(${formatCoefficient(value = stake, betTypeId = betTypeId)})"
   }"

   spannable.append(text)

   // Example: periodName "1H", stakeTypeName "Total" and stakeName "Over" give "1H-Total: Over…".
   // The accent span covers indices 0 to 8 ("1H-Total"), and the text-colour span starts at 9, so
   // the colon at index 8 gets neither span.
   spannable.setSpan(
      ForegroundColorSpan(ThemeWrapper.sportColors.accentColor),
      0,
      stakeTypeName.length + valueColorStart,
      Spannable.SPAN_INCLUSIVE_INCLUSIVE
   )
   spannable.setSpan(
      ForegroundColorSpan(ThemeWrapper.sportColors.textColor),
      stakeTypeName.length + valueColorStart + 1,
      spannable.length,
      Spannable.SPAN_INCLUSIVE_INCLUSIVE
   )
   return SpannedString(spannable)
}

fun linkTermsText(text: String, toSpan: String): SpannableString {
   // Only the first case-insensitive match is linked. With no match, the text is returned with no
   // span.
   val start = text.indexOf(toSpan, ignoreCase = true)
   if (start == -1) return SpannableString(text)
   val end = start + toSpan.length
   val spannable = SpannableString(text)
   // Tapping the link opens a confirm dialog. Its positive button opens the terms URL, filled in
   // with the current language ISO code, in WebViewActivity.
   spannable.setSpan(object : ClickableSpan() {
      override fun onClick(view: View) {
         AlertDialogs.showConfirmDialogWithButton(
            context = view.context,
            title = view.context.getString(R.string.goldbet),
            message = TranslationsPrefService.sportTranslations.getGoldBetDescription(),
            positiveBtn = TranslationsPrefService.sportTranslations.getGoldbetLearnMore()
         ) { _, _ ->
            WebViewActivity.launch(
               view.context,
               view.context.getString(
                  R.string.terms_and_condition_url, AppPreferences.languageIsoCode
               ),
               "",
               false
            )
         }
      }

      override fun updateDrawState(ds: TextPaint) {
         super.updateDrawState(ds)
         ds.apply {
            isUnderlineText = true
            color = ThemeWrapper.sportColors.accentColor
         }
      }
   }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
   return spannable
}

private fun isSpecialType(betTypeId: Int): Boolean {
   val specialTypes = intArrayOf(1117, 312856, 2519, 5720346, 5716459)
   return betTypeId in specialTypes
}

fun formatCoefficient(
   value: Double,
   betTypeId: Int
): String {
   // For these ids the value is rounded to one decimal using Locale.US, so the separator is a dot,
   // and the dot is then replaced by a colon: 1.5 gives "1:5" and 2.0 gives "2:0".
   return if (isSpecialType(betTypeId)) {
      val formatted = String.format(Locale.US, "%.1f", value)
      formatted.toDouble().toString().replace(".", ":")
   } else {
      // Whole numbers lose their decimals, so 3.0 gives "3" and -2.0 gives "-2". All other values
      // go to formatTwoDecimals.
      if (abs(value) % 1.0 == 0.0) {
         value.toInt().toString()
      } else {
         formatTwoDecimals(value)
      }
   }
}
