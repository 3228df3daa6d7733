/*
 * Deserializes one stake entry with Jackson, skipping unknown keys and falling back to defaults
 * for missing ones, and renders it as a two-color label. getStakeTypeFullName colors the type-name
 * prefix and the stake name with separate theme colors, switching to the banner palette when
 * isBanner is set.
 */
package com.selvetia.app.model.rest.data.response.tortatra

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import app.util4.isNullOrZero
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contain stake info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GarneBexCardItemStake(
    @JsonProperty("A") val argument: Double? = null,
    @JsonProperty("EId") val eventId: Int = 0,
    @JsonProperty("EN") val eventName: String = "",
    @JsonProperty("EPN") val ePN: String = "",
    @JsonProperty("ESEN") val eSEN: String = "",
    @JsonProperty("GId") val stakeTypeId: Int = 0,
    @JsonProperty("GN") val stakeTypeName: String = "",
    @JsonProperty("Id") val id: Long = 0L,
    @JsonProperty("N") val name: String = "",
    @JsonProperty("PN") val periodName: String = "",
    @JsonProperty("SEN") val teamNames: String = "",
    @JsonProperty("SFN") val stakeFullName: String = "",
    @JsonProperty("TeamSide") val teamSide: Int = 0,
) {
    /**
     * Builds "type: name (argument)". For example, stakeTypeName Total, name Over and argument 2.5
     * give "Total: Over (2.5)": the first span covers "Total:" at 0..6 and the second covers
     * 7..17, so the space between them stays unstyled.
     */
    fun getStakeTypeFullName(withArgument: Boolean = true, isBanner: Boolean = false): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(stakeTypeName)
            append(":")
            setSpan(
                ForegroundColorSpan(if (isBanner) ThemeWrapper.sportColors.surfaceTone12.withOpacityPercent(
                    70
                ) else ThemeWrapper.sportColors.whiteTone10
                ),
                0,
                toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            append(" ")
            // Start of the second span, captured after the separator space so that the space falls
            // outside both spans.
            val length = this.length
            append(name)
            // The argument, printed with Double's toString, is added only when withArgument is
            // true and isNullOrZero reports false.
            if (!argument.isNullOrZero() && withArgument){
                append(" ")
                append("($argument)")
            }
            setSpan(
                ForegroundColorSpan(if (isBanner) ThemeWrapper.sportColors.surfaceTone12 else ThemeWrapper.sportColors.buttonBase),
                length,
                toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }
}
