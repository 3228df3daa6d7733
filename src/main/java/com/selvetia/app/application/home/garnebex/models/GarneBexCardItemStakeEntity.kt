/*
 * Holds one stake as read by Jackson from JSON with short keys, such as "EN" for the event name
 * and "SFN" for the full stake name, with defaults for any key that is absent.
 * getStakeTypeFullName turns the period, stake type, name and optional argument into a two-colour
 * label. The first colour covers the period and type prefix, and the second covers the name and
 * argument. Colours come from ThemeWrapper.sportColors, and the choice depends on whether the
 * label is for a banner.
 */
package com.selvetia.app.application.home.garnebex.models

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import app.theme.withOpacityPercent
import app.theme.ThemeWrapper

import app.util4.formatNumberString
import app.util4.isNullOrZero

/**
 * Extra JSON keys are ignored rather than failing the read, and null fields are left out when
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GarneBexCardItemStakeEntity(
    @field:JsonProperty("A")
    val argument: Double? = null,
    @field:JsonProperty("EId")
    val eventId: Int = 0,
    @field:JsonProperty("EN")
    val eventName: String = "",
    @field:JsonProperty("EPN")
    val ePN: String = "",
    @field:JsonProperty("ESEN")
    val eSEN: String = "",
    @field:JsonProperty("GId")
    val stakeTypeId: Int = 0,
    @field:JsonProperty("GN")
    val stakeTypeName: String = "",
    @field:JsonProperty("Id")
    val id: Long = 0L,
    @field:JsonProperty("N")
    val name: String = "",
    @field:JsonProperty("PN")
    val periodName: String = "",
    @field:JsonProperty("SEN")
    val teamNames: String = "",
    @field:JsonProperty("SFN")
    val stakeFullName: String = "",
    @field:JsonProperty("TeamSide")
    val teamSide: Int = 0,
) {
    /**
     * Produces "period: type: name (argument)", where the period part is dropped if periodName is
     * empty. For example, an empty period with withArgument false gives "Total: Over".
     */
    fun getStakeTypeFullName(withArgument: Boolean = true, isBanner: Boolean = false): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        if (periodName.isNotEmpty()) {
            spannable.append(periodName)
            spannable.append(": ")
        }
        spannable.append(stakeTypeName)
        spannable.append(":")
        // Colours everything appended so far, which is the period and type prefix ending in ":".
        spannable.setSpan(
            ForegroundColorSpan(
                if (isBanner) {
                    ThemeWrapper.sportColors.surfaceTone12.withOpacityPercent(70)
                } else {
                    ThemeWrapper.sportColors.whiteTone10
                }
            ), 0, spannable.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Because both spans are exclusive, this space is appended after the first span ends and
        // before the second begins, so it gets neither colour.
        spannable.append(" ")
        val startIndex = spannable.length
        spannable.append(name)
        // The bracketed argument is added only when withArgument is true and isNullOrZero reports
        // false for the argument.
        if (!argument.isNullOrZero() && withArgument) {
            spannable.append(" ")
            spannable.append("(${argument?.let { formatNumberString(it) }})")
        }
        // Colours from startIndex to the end, which covers the name and the argument if one was
        // added.
        spannable.setSpan(
            ForegroundColorSpan(
                if (isBanner) {
                    ThemeWrapper.sportColors.surfaceTone12
                } else {
                    ThemeWrapper.sportColors.buttonBase
                }
            ),
            startIndex,
            spannable.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
