/*
 * Carries one entry of a banner group's banners list to and from JSON, with each property bound to
 * the key of the same name.
 */
package com.telbelia.dynamicsapi.data.response.casino.banners

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * videoUrl is typed Any?, so Jackson keeps whatever JSON value arrives there, such as a string,
 * object or array, without conversion. Null fields are left out of output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class CDBannerItemResponse(

    @JsonProperty("id")
    val id: Int = 0,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("extension")
    val extension: String? = null,
    @JsonProperty("target")
    val target: Int = 0,
    @JsonProperty("deviceType")
    val deviceType: Int = 0,
    @JsonProperty("type")
    val type: Int = 0,
    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("altText")
    val altText: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("videoUrl")
    val videoUrl: Any? = null,
    @JsonProperty("createdDate")
    val createdDate: String? = null,
    @JsonProperty("lastUpdateTime")
    val lastUpdateTime: String? = null
)
