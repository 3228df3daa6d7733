package com.selvetia.websocket.megabet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * MegaBet Main Websocket message model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(using = MegaBetMessageDeserializeParser::class)
data class MegaBetMainWsResponse(
    @JsonProperty("RR")
    val result: Int? = null,
    /**
     * Response Type
     */
    @JsonProperty("RT")
    var responseType: Int? = null,
    /**
     * Info
     */
    @JsonProperty("INF")
    val info: String? = null,
    /**
     * Error Code
     */
    @JsonProperty("EC")
    val errorCode: Int? = null,

    /**
     * Business Data
     */
    @JsonProperty("DATA")
    var data: MegaBetMainResponseData? = null
)
