/*
 * Builds a save body from an Id and a list of Controls, where each control pairs a numeric Type
 * with an Enable flag.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With controls left null, NON_NULL drops the Controls key, so an all-default request serializes
 * as {"Id":0}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SaveClientNotificationsSettingsRequest(
    @field:JsonProperty("Id")
    val id: Long = 0L,

    @field:JsonProperty("Controls")
    val controls: List<ControlItem>? = null,
) {

    /**
     * Both fields are non-null with defaults 0 and false, so each item always writes Type and
     * Enable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class ControlItem(

        @field:JsonProperty("Type")
        val type: Int = 0,

        @field:JsonProperty("Enable")
        val enable: Boolean = false,
    )
}
