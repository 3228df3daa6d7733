/*
 * Models the settings for a widget tied to a relum jackpot set: headline and icon toggles, their
 * text and image URL, and the set id, which stays 0 when its key is absent. Unknown keys are
 * ignored on read and nulls are omitted on write.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetRelumJackpotResponse(

    @field:JsonProperty("IsWidgetHeadlineOn")
    val isWidgetHeadlineOn: Boolean = false,

    @field:JsonProperty("HeadlineTranslation")
    val headlineTranslation: String? = null,

    @field:JsonProperty("IsIconOn")
    val isIconOn: Boolean = false,

    @field:JsonProperty("IconImageUrl")
    val iconImageUrl: String? = null,

    @field:JsonProperty("RelumJackpotSetId")
    val relumJackpotSetId: Int = 0
)
