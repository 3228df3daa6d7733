/*
 * Holds a category name and its promotions, mapped to and from JSON by Jackson, which skips
 * unknown keys and leaves out null values.
 */
package com.telbelia.dynamicsapi.data.response.casino.promotions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDCasinoCalendarResponse {
    @get:JsonProperty(value = "categoryName")
    @JsonProperty("categoryName")
    var categoryName: String?= null
        /**
         * Outside code cannot reassign this; Jackson fills it through the annotated field.
         */
        private set

    @get:JsonProperty(value = "promotions")
    @JsonProperty("promotions")
    var promotions: List<CDPromotionResponse>?= null
        private set
}
