/*
 * Models one betting event and its stake read from JSON, and builds a two-colour stake label whose
 * colours come from ThemeWrapper; each read of the label returns a new builder.
 */
package com.selvetia.app.model.rest.data.response.home

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import app.theme.ThemeWrapper
import app.theme.withOpacityPercent
import app.util4.isNullOrZero

/**
 * Every field has a non-null default, so missing JSON keys fall back to 0, false or empty text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Events(

    @field:JsonProperty("EventId")
    val eventId: Int = 0,
    @field:JsonProperty("EventName")
    val eventName: String = "",
    @field:JsonProperty("EventDate")
    val eventDate: String = "",
    @field:JsonProperty("SportId")
    val sportId: Int = 0,
    @field:JsonProperty("StakeId")
    val stakeId: Long = 0,
    @field:JsonProperty("StakeTypeId")
    val stakeTypeId: Int = 0,
    @field:JsonProperty("StakeName")
    val stakeName: String = "",
    @field:JsonProperty("StakeTypeName")
    val stakeTypeName: String = "",
    @field:JsonProperty("StakeFullName")
    val stakeFullName: String = "",
    @field:JsonProperty("StakeShortName")
    val stakeShortName: String = "",
    @field:JsonProperty("Factor")
    val factor: Double = 0.0,
    @field:JsonProperty("Argument")
    val argument: Double = 0.0,
    @field:JsonProperty("StakeIsActive")
    val stakeIsActive: Boolean = false,
) {
    /** Stake type name (dimmed) followed by the stake name and, if set, its argument. */
    val stakeTypeFullName: SpannableStringBuilder
        get() = SpannableStringBuilder().apply {
            append(stakeTypeName)
            append(":")
            // The first span runs from 0 to the current length, so it covers only the type name
            // and colon, e.g. 0 to 6 for "Total:".
            setSpan(
                ForegroundColorSpan(
                    ThemeWrapper.sportColors.textColor.withOpacityPercent(70)
                ),
                0,
                toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This space lies outside both spans and keeps the default colour.
            append(" ")

            // For "Total: " start is 7, where the full-colour part begins.
            val start = length
            append(stakeName)
            // This part is skipped when argument.isNullOrZero() holds; with stakeName "Over" and
            // argument 2.5 the text ends "Over (2.5)".
            if (!argument.isNullOrZero()) {
                append(" ")
                append("($argument)")
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later at either edge out of this colour.
            setSpan(
                ForegroundColorSpan(
                    ThemeWrapper.sportColors.textColor
                ),
                start,
                toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
}
