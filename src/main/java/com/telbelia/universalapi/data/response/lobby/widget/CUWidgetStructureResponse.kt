/*
 * Models one entry of a widget structure with its id, settings id, internal name and translation.
 * The settings id is read from the WBHWidgetSettingsId key, and unknown keys are ignored on read.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUWidgetStructureResponse(

    @field:JsonProperty("Id")
    val id: Long = 0L,

    @field:JsonProperty("WBHWidgetSettingsId")
    val widgetSettingsId: Int = 0,

    @field:JsonProperty("InternalName")
    val internalName: String? = null,

    @field:JsonProperty("Translation")
    val translation: String? = null
)
