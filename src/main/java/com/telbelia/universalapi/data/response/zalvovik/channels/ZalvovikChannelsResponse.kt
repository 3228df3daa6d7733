/*
 * Wraps the list of ChannelsItem entries under the single "channels" JSON key.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ZalvovikChannelsResponse(

    @JsonProperty("channels")
    val channels: List<ChannelsItem>? = null,
) {
    /**
     * The list's own toString calls each ChannelsItem.toString inside the quotes, and a missing
     * list prints as 'null'.
     */
    override fun toString(): String = "ZalvovikChannelsResponse{channels = '$channels'}"
}
